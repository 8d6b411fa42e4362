/*
 * Holds one set of rice-cooking settings as strings: rice type, rice species, number of people,
 * texture, cooking method and water amount.
 */
package util;

/**
 * The fields are public and also exposed through getters and setters, so both paths read and write
 * the same values. No setter validates or converts its input, so values such as the people count
 * stay as raw text.
 */
public class riceInfo {

    /**米类型
     *
     */
    public String rice;
    /*米种类
     *
     * */
    public String riceSpecies;
    /**人数
     *
     */
    public String peopleNumber;
    /**口感
     *
     */
    public String textures;

    /**做饭方式
     *
     */
    public String cookMethod;
    /**水量
     *
     */
    public String water;

    public String getRice() {
        return rice;
    }

    public void setRice(String rice) {
        this.rice = rice;
    }

    public String getRiceSpecies() {
        return riceSpecies;
    }

    public void setRiceSpecies(String riceSpecies) {
        this.riceSpecies = riceSpecies;
    }

    public String getPeopleNumber() {
        return peopleNumber;
    }

    public void setPeopleNumber(String peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    public String getTextures() {
        return textures;
    }

    public void setTextures(String textures) {
        this.textures = textures;
    }

    public String getCookMethod() {
        return cookMethod;
    }

    public void setCookMethod(String cookMethod) {
        this.cookMethod = cookMethod;
    }

    public String getWater() {
        return water;
    }

    public void setWater(String water) {
        this.water = water;
    }
}
