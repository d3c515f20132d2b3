package request;

import java.util.List;

/** Asks the game server for the products on sale on these platforms. */
public class ProductListRequest {
    /**
     * One entry per platform whose products are wanted.
     */
    public List<String> platforms;
}
