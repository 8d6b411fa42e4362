/*
 * Gson-based helpers that turn JSON text into one object or into a list of objects of a given
 * class.
 */
package com.melbetix.dicooker.help;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataFactory {

	public static Object getInstanceByJson(Class<?> clazz, String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, clazz);
	}

	public static <T> List<T> jsonToList(String json, Class<T[]> clazz) {
		Gson gson = new Gson();
		T[] array = gson.fromJson(json, clazz);
		// Arrays.asList returns a fixed-size list backed by the parsed array, so add and remove
		// throw.
		return Arrays.asList(array);
	}

	public static <T> List<T> jsonToArrayList(String json, Class<T> clazz) {
		Type type = new TypeToken<ArrayList<JsonObject>>() {
		}.getType();
		// Parsing to JsonObject first and then converting each element with clazz yields real T
		// instances despite generic erasure. Each element must be a JSON object.
		ArrayList<JsonObject> jsonObjects = new Gson().fromJson(json, type);
		ArrayList<T> arrayList = new ArrayList<>();
		for (JsonObject jsonObject : jsonObjects) {
			arrayList.add(new Gson().fromJson(jsonObject, clazz));
		}
		return arrayList;
	}

}
