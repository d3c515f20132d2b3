/*
 * Holds a list of items, each a name with a long timestamp, with every field tagged by a
 * serialized-name key.
 */
package obdaVio;

import java.util.List;

import annotations.SerializedName;

public class Response {
    public class Item {

        @SerializedName("8116e4429f72781c7dca61166502d1bd1862580679")
        public String name;

        @SerializedName("d2d4fdc839123d461593b53f2568dfd91862580679")
        public long timestamp;
    }

    @SerializedName("f9dc227e724c96e2a7b63fc4018eca8e1862580679")
    public List<Item> items;
}
