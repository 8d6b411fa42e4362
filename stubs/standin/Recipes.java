// Part of the stand-in for the maker's cloud (not the original service): recipes from the seed
// file stubs/standin/recipes.json, and per user their likes, favourites, recent searches and
// recipe menus, with the browse count of each recipe. Searches filter the recipe names by the
// text sent. Also the devices list that the recipe detail's device chooser reads.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;

public class Recipes {

    static class Recipe {
        int recipesId;
        int type;
        String name;
        String introduction;
        String imgUrl;
        String advicePortrim;
        String adviceTime;
        String device;
        String temperature;
        String tag;
        List<String> foodList;
    }

    static class Menu {
        String menuId;
        String menuName;
        boolean added;
    }

    static class Seed {
        List<Recipe> recipes;
        List<Menu> menus;
    }

    private static final Seed SEED;
    private static final Map<Integer, Recipe> RECIPES = new LinkedHashMap<>();
    private static final Map<Integer, Integer> BROWSED = new HashMap<>();
    private static final Map<String, Set<Integer>> LIKES = new HashMap<>();
    /** phone → collected recipe ids, newest first. */
    private static final Map<String, List<Integer>> FAVOURITES = new HashMap<>();
    /** phone → searched texts, newest first; a text's id is its index in SEARCHES. */
    private static final Map<String, List<String>> RECENT = new HashMap<>();
    private static final List<String> SEARCHES = new ArrayList<>();
    /** phone → the menu ids shown for the device, in the user's order. */
    private static final Map<String, List<String>> MENUS = new HashMap<>();

    static {
        try (Reader in = Files.newBufferedReader(Paths.get("stubs/standin/recipes.json"), StandardCharsets.UTF_8)) {
            SEED = Cloud.GSON.fromJson(in, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("stubs/standin/recipes.json (run from the project root)", e);
        }
        for (Recipe recipe : SEED.recipes) {
            RECIPES.put(recipe.recipesId, recipe);
        }
        Cloud.onReset(() -> {
            BROWSED.clear();
            LIKES.clear();
            FAVOURITES.clear();
            RECENT.clear();
            SEARCHES.clear();
            MENUS.clear();
        });
        Cloud.register("app/loadDiscoverDataEncrypt", Recipes::discover);
        Cloud.register("app/loadRecipesByTypeEncrypt", r -> rows(r, RECIPES.values().stream()
                .filter(x -> String.valueOf(x.type).equals(r.raw("type"))).collect(Collectors.toList())));
        Cloud.register("app/fuzzySearchRecipesEncrypt", Recipes::search);
        Cloud.register("app/fuzzyQueryRecipesEncrypt", r -> names(named(r.raw("fuzzyCondition"))));
        Cloud.register("app/loadHotRecipesEncrypt", r -> names(top(RECIPES.values(), Recipes::browsed, 6)));
        Cloud.register("app/loadRecentlySearchEncrypt", r -> {
            JsonArray list = new JsonArray();
            for (String text : RECENT.getOrDefault(r.raw("phone"), new ArrayList<>())) {
                list.add(item(SEARCHES.indexOf(text), text));
            }
            return Cloud.ok(list);
        });
        Cloud.register("app/deleteRecentlySearchEncrypt", r -> {
            RECENT.remove(r.raw("phone"));
            return Cloud.ok(new JsonArray());
        });
        Cloud.register("app/loadRecipesByIdEncrypt", Recipes::detail);
        Cloud.register("app/browseRecipesEncrypt", r -> {
            Recipe recipe = recipe(r);
            if (recipe != null) {
                BROWSED.merge(recipe.recipesId, 1, Integer::sum);
            }
            return message(recipe == null ? "菜谱不存在" : "操作成功！");
        });
        Cloud.register("app/praiseRecipesEncrypt", r -> mark(r, LIKES.computeIfAbsent(r.raw("phone"), p -> new HashSet<>()),
                "1".equals(r.raw("isPraise"))));
        Cloud.register("app/addUserRecipesEncrypt", r -> mark(r, favourites(r.raw("phone")), true));
        Cloud.register("app/deleteUserRecipesEncrypt", r -> mark(r, favourites(r.raw("phone")), false));
        Cloud.register("app/loadGroupRecipesByPhoneEncrypt", r -> {
            JsonArray list = new JsonArray();
            for (Integer id : page(favourites(r.raw("phone")), r)) {
                list.add(brief(r, RECIPES.get(id)));
            }
            return Cloud.ok(list);
        });
        // The kitchen tab's 精选食谱 footer: the user's collected recipes, recipesId as text.
        Cloud.register("app/loadRecipesUserEncrypt", r -> {
            JsonArray list = new JsonArray();
            for (Integer id : favourites(r.raw("phone"))) {
                JsonObject row = new JsonObject();
                row.addProperty("recipesId", String.valueOf(id));
                row.addProperty("name", RECIPES.get(id).name);
                list.add(row);
            }
            return Cloud.ok(list);
        });
        Cloud.register("app/loadAppMenuEncrypt", Recipes::menus);
        Cloud.register("app/addMenuUserEncrypt", r -> {
            List<String> added = added(r.raw("phone"));
            if (menu(r.raw("menuId")) == null) {
                return result("菜单不存在", false);
            }
            if (!added.contains(r.raw("menuId"))) {
                added.add(r.raw("menuId"));
            }
            return result("添加成功", true);
        });
        Cloud.register("app/deleteMenuUserEncrypt", r -> {
            boolean removed = added(r.raw("phone")).remove(r.raw("menuId"));
            return result(removed ? "删除成功" : "菜单不存在", removed);
        });
        Cloud.register("app/saveMenuLocationEncrypt", Recipes::saveOrder);
        Cloud.register("app/loadDeviceByUserEncrypt", Recipes::devices);
    }

    private static JsonObject discover(Cloud.Req r) {
        JsonObject data = new JsonObject();
        // What to eat: the most collected recipe of each type; banner: most liked; hot: most browsed.
        JsonArray recommend = new JsonArray();
        for (int type = 1; type <= 4; type++) {
            final int t = type;
            for (Recipe x : top(RECIPES.values().stream().filter(y -> y.type == t).collect(Collectors.toList()), Recipes::collected, 1)) {
                recommend.add(brief(r, x));
            }
        }
        data.add("recommendRecipes", recommend);
        data.add("hotRecipes", briefs(r, top(RECIPES.values(), Recipes::browsed, 6)));
        data.add("topRecipes", briefs(r, top(RECIPES.values(), Recipes::liked, 5)));
        return Cloud.ok(data);
    }

    private static JsonObject search(Cloud.Req r) {
        String text = r.raw("fuzzyCondition") == null ? "" : r.raw("fuzzyCondition").trim();
        String phone = r.raw("phone");
        if (phone != null && !phone.isEmpty() && !text.isEmpty()) {
            List<String> recent = RECENT.computeIfAbsent(phone, p -> new ArrayList<>());
            recent.remove(text);
            recent.add(0, text);
            if (!SEARCHES.contains(text)) {
                SEARCHES.add(text);
            }
            while (recent.size() > 10) {
                recent.remove(10);
            }
        }
        return rows(r, named(text));
    }

    private static JsonObject detail(Cloud.Req r) {
        Recipe recipe = recipe(r);
        if (recipe == null) {
            return message("菜谱不存在");
        }
        String phone = r.raw("phone");
        JsonObject data = Cloud.GSON.toJsonTree(recipe).getAsJsonObject();
        data.remove("type");
        data.addProperty("recipesId", String.valueOf(recipe.recipesId));
        data.addProperty("imgUrl", image(r, recipe));
        data.addProperty("isPraise", LIKES.getOrDefault(phone, new HashSet<>()).contains(recipe.recipesId) ? 1 : 0);
        data.addProperty("isCollect", favourites(phone).contains(recipe.recipesId) ? 1 : 0);
        JsonArray foods = new JsonArray();
        for (String food : recipe.foodList) {
            JsonObject row = new JsonObject();
            row.addProperty("food", food);
            foods.add(row);
        }
        data.add("foodList", foods);
        return Cloud.ok(data);
    }

    /** Adds the recipe to (or takes it from) the phone's likes or favourites. */
    private static JsonObject mark(Cloud.Req r, java.util.Collection<Integer> ids, boolean on) {
        Recipe recipe = recipe(r);
        if (recipe == null) {
            return message("菜谱不存在");
        }
        ids.remove(recipe.recipesId);
        if (on) {
            if (ids instanceof List) {
                ((List<Integer>) ids).add(0, recipe.recipesId);
            } else {
                ids.add(recipe.recipesId);
            }
        }
        return message("操作成功！");
    }

    private static JsonObject menus(Cloud.Req r) {
        List<String> added = added(r.raw("phone"));
        JsonArray addedList = new JsonArray();
        for (String id : added) {
            addedList.add(Cloud.GSON.toJsonTree(menu(id)));
        }
        JsonArray waiting = new JsonArray();
        for (Menu menu : SEED.menus) {
            if (!added.contains(menu.menuId)) {
                waiting.add(Cloud.GSON.toJsonTree(menu));
            }
        }
        JsonArray data = new JsonArray();
        for (JsonArray list : new JsonArray[]{addedList, waiting}) {
            JsonObject group = new JsonObject();
            group.addProperty("collect", list == addedList ? "1" : "0");
            for (JsonElement e : list) {
                e.getAsJsonObject().remove("added");
            }
            group.add("menuList", list);
            data.add(group);
        }
        return Cloud.ok(data);
    }

    /** menuLocation: the URL-encoded JSON [{menuId, menuLocation}] of the added menus. */
    private static JsonObject saveOrder(Cloud.Req r) throws IOException {
        List<String> added = added(r.raw("phone"));
        JsonArray sent = Cloud.GSON.fromJson(URLDecoder.decode(r.raw("menuLocation"), "UTF-8"), JsonArray.class);
        Map<String, Integer> location = new HashMap<>();
        for (JsonElement e : sent) {
            location.put(e.getAsJsonObject().get("menuId").getAsString(), e.getAsJsonObject().get("menuLocation").getAsInt());
        }
        added.sort(Comparator.comparingInt(id -> location.getOrDefault(id, Integer.MAX_VALUE)));
        return result("保存成功", true);
    }

    private static JsonObject devices(Cloud.Req r) {
        String phone = r.raw("phone");
        JsonArray list = new JsonArray();
        for (Devices.Device device : Devices.of(phone)) {
            if (!device.usableBy(phone)) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (Map.Entry<String, Object> e : device.state.entrySet()) {
                if (e.getValue() instanceof String || e.getValue() instanceof Number) {
                    row.add(e.getKey(), Cloud.GSON.toJsonTree(e.getValue()));
                }
            }
            row.addProperty("deviceCode", device.code);
            row.addProperty("deviceName", device.name);
            row.addProperty("shareName", device.name);
            row.addProperty("deviceType", "cb".equals(device.type) ? "2000" : "fbW".equals(device.type) ? "4469" : "1001");
            row.addProperty("priority", phone.equals(device.owner) ? "1" : "0");
            list.add(row);
        }
        return Cloud.ok(list);
    }

    /** One page (page, rows) of recipes as SearchResultBean rows. */
    private static JsonObject rows(Cloud.Req r, List<Recipe> recipes) {
        JsonArray list = new JsonArray();
        for (Recipe x : page(recipes, r)) {
            JsonObject row = new JsonObject();
            row.addProperty("imgUrl", image(r, x));
            row.addProperty("browseNum", String.valueOf(browsed(x)));
            row.addProperty("recipesName", x.name);
            row.addProperty("recipesId", String.valueOf(x.recipesId));
            row.addProperty("introduction", x.introduction);
            row.addProperty("collectNum", String.valueOf(collected(x)));
            list.add(row);
        }
        return Cloud.ok(list);
    }

    private static <T> List<T> page(List<T> all, Cloud.Req r) {
        int rows = Integer.parseInt(r.raw("rows"));
        int from = Math.min(all.size(), (Integer.parseInt(r.raw("page")) - 1) * rows);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows)));
    }

    private static List<Recipe> named(String text) {
        String t = text == null ? "" : text.trim();
        return RECIPES.values().stream().filter(x -> x.name.contains(t)).collect(Collectors.toList());
    }

    /** The n with the highest count, ties in seed order. */
    private static List<Recipe> top(java.util.Collection<Recipe> recipes, ToIntFunction<Recipe> count, int n) {
        return recipes.stream().sorted(Comparator.comparingInt(count).reversed()).limit(n).collect(Collectors.toList());
    }

    private static int browsed(Recipe x) {
        return BROWSED.getOrDefault(x.recipesId, 0);
    }

    private static int liked(Recipe x) {
        return (int) LIKES.values().stream().filter(s -> s.contains(x.recipesId)).count();
    }

    private static int collected(Recipe x) {
        return (int) FAVOURITES.values().stream().filter(s -> s.contains(x.recipesId)).count();
    }

    private static JsonObject names(List<Recipe> recipes) {
        JsonArray list = new JsonArray();
        for (Recipe x : recipes) {
            list.add(item(x.recipesId, x.name));
        }
        return Cloud.ok(list);
    }

    private static JsonObject item(int recipesId, String name) {
        JsonObject row = new JsonObject();
        row.addProperty("recipesId", recipesId);
        row.addProperty("name", name);
        return row;
    }

    /** recipesId, name, imgUrl (DiscoverBean and CollectRecipesBean rows). */
    private static JsonObject brief(Cloud.Req r, Recipe x) {
        JsonObject row = item(x.recipesId, x.name);
        row.addProperty("imgUrl", image(r, x));
        return row;
    }

    private static JsonArray briefs(Cloud.Req r, List<Recipe> recipes) {
        JsonArray list = new JsonArray();
        recipes.forEach(x -> list.add(brief(r, x)));
        return list;
    }

    private static String image(Cloud.Req r, Recipe x) {
        return x.imgUrl == null ? null : r.base() + x.imgUrl;
    }

    private static Recipe recipe(Cloud.Req r) {
        try {
            return RECIPES.get(Integer.parseInt(r.raw("recipesId")));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static List<Integer> favourites(String phone) {
        return FAVOURITES.computeIfAbsent(phone == null ? "" : phone, p -> new ArrayList<>());
    }

    /** A new user starts with the seed's "added" menus. */
    private static List<String> added(String phone) {
        return MENUS.computeIfAbsent(phone == null ? "" : phone, p -> SEED.menus.stream()
                .filter(m -> m.added).map(m -> m.menuId).collect(Collectors.toList()));
    }

    private static Menu menu(String id) {
        return SEED.menus.stream().filter(m -> m.menuId.equals(id)).findFirst().orElse(null);
    }

    /** CodeMessageBean: the app compares the message with "操作成功！". */
    private static JsonObject message(String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "操作成功！".equals(text) ? "200" : "400");
        reply.addProperty("message", text);
        return reply;
    }

    /** ResultBean: the result text is shown as it is. */
    private static JsonObject result(String text, boolean done) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", done ? "200" : "400");
        reply.addProperty("message", text);
        reply.addProperty("result", text);
        return reply;
    }
}
