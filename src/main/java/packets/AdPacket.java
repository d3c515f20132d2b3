/*
 * Carries one ad impression's revenue details as an analytics event, and Packet.toJSONObject
 * writes each field below under its own Java name.
 */
package packets;

public class AdPacket extends Packet {
    final String adProvider;
    final String adFormat;
    final String unit;
    final String placement;
    final String unitId;
    /**
     * Because revenue is a double, toJSONObject writes it as a JSON number, not a string.
     */
    final double revenue;
    final String currency;
    final String countryCode;
    final String ethicalCentre;
    final String rawJson;
    /**
     * These two fields are not final because only the second constructor sets them; after the
     * first constructor they stay null but are still read into the JSON.
     */
    String timePlaced;
    String messageSessionId;

    public AdPacket(String adProvider, String adFormat, String unit, String placement, String unitId, double revenue,
                    String currency, String countryCode, String ethicalCentre, String rawJson) {
        this.adProvider = adProvider;
        this.adFormat = adFormat;
        this.unit = unit;
        this.placement = placement;
        this.unitId = unitId;
        this.revenue = revenue;
        this.currency = currency;
        this.countryCode = countryCode;
        this.ethicalCentre = ethicalCentre;
        this.rawJson = rawJson;
    }

    /**
     * Chains to the ten-argument constructor first, then fills in the placement time and the
     * message session id.
     */
    public AdPacket(String adProvider, String adFormat, String unit, String placement, String unitId, double revenue,
                    String currency, String countryCode, String ethicalCentre, String rawJson, String timePlaced,
                    String messageSessionId) {
        this(adProvider, adFormat, unit, placement, unitId, revenue, currency, countryCode, ethicalCentre, rawJson);
        this.timePlaced = timePlaced;
        this.messageSessionId = messageSessionId;
    }
}
