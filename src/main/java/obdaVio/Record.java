/*
 * Holds a record's id, status and nested details (a name and an owner), with each field tagged by
 * a serialized-name key.
 */
package obdaVio;

import SSyWsYG_legend.ElneFen_2;

import annotations.SerializedName;

public class Record {
    /**
     * Non-static inner class, so creating one needs an enclosing Record instance.
     */
    public class Details {

        @SerializedName("8116e4429f72781c7dca61166502d1bd1862580679")
        public String name;

        @SerializedName("c3c6c132acaed2b71862580679")
        public ElneFen_2.Owner owner;
    }

    @SerializedName("a7b63fc4018eca8e1862580679")
    public Details details;
    @SerializedName("7dca61166502d1bd1862580679")
    public long id;
    @SerializedName("5bb804c4c3f0510d1862580679")
    public int status;
}
