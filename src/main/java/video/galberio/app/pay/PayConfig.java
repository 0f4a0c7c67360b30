/*
 * Holds fixed pay-related constants as static strings: a JSON array describing upload-quota
 * purchase products, a JSON object mapping currency codes to display symbols, and several
 * subscription SKU identifiers. Nothing here parses the JSON; the strings are kept as raw text.
 */
package video.galberio.app.pay;

import org.jetbrains.annotations.NotNull;

public final class PayConfig {
    /**
     * Each of the six product entries has matching appleSku and googleSku values, currentPrice and
     * originalPrice as preformatted dollar strings, a discount percentage string, a numeric id and
     * a quotaCount. For example, the first entry pairs quotaCount 1000 with currentPrice $199.99.
     * Entries run from the largest quota to the smallest, ids 2 through 7.
     */
    @NotNull
    public static final String productsJson = "[{ \"appleSku\":\"app_purchases_upload06\", \"createdAt\":\"2024-01-17T07:03:06.000+0000\", \"currentPrice\":\"$199.99\", \"discount\":\"40%\", \"googleSku\":\"app_purchases_upload06\", \"id\":2, \"originalPrice\":\"$500\", \"quotaCount\":1000, \"updatedAt\":\"2024-01-17T07:03:06.000+0000\" }, { \"appleSku\":\"app_purchases_upload05\", \"createdAt\":\"2024-01-17T07:04:14.000+0000\", \"currentPrice\":\"$124.99\", \"discount\":\"50%\", \"googleSku\":\"app_purchases_upload05\", \"id\":3, \"originalPrice\":\"$250\", \"quotaCount\":500, \"updatedAt\":\"2024-01-17T07:04:14.000+0000\" }, { \"appleSku\":\"app_purchases_upload04\", \"createdAt\":\"2024-01-17T07:05:45.000+0000\", \"currentPrice\":\"$89.99\", \"discount\":\"60%\", \"googleSku\":\"app_purchases_upload04\", \"id\":4, \"originalPrice\":\"$150\", \"quotaCount\":300, \"updatedAt\":\"2024-01-17T07:05:45.000+0000\" }, { \"appleSku\":\"app_purchases_upload03\", \"createdAt\":\"2024-01-17T07:20:18.000+0000\", \"currentPrice\":\"$69.99\", \"discount\":\"70%\", \"googleSku\":\"app_purchases_upload03\", \"id\":5, \"originalPrice\":\"$99.99\", \"quotaCount\":200, \"updatedAt\":\"2024-01-17T07:20:18.000+0000\" }, { \"appleSku\":\"app_purchases_upload02\", \"createdAt\":\"2024-01-19T02:27:42.000+0000\", \"currentPrice\":\"$39.99\", \"discount\":\"80%\", \"googleSku\":\"app_purchases_upload02\", \"id\":6, \"originalPrice\":\"$49.99\", \"quotaCount\":100, \"updatedAt\":\"2024-01-19T02:27:42.000+0000\" }, { \"appleSku\":\"app_purchases_upload01\", \"createdAt\":\"2024-01-19T02:29:25.000+0000\", \"currentPrice\":\"$9.99\", \"discount\":\"100%\", \"googleSku\":\"app_purchases_upload01\", \"id\":7, \"originalPrice\":\"$9.99\", \"quotaCount\":20, \"updatedAt\":\"2024-01-19T02:29:25.000+0000\" }]";
    /**
     * Keys are ISO 4217 currency codes. Several codes share a symbol, such as SEK, NOK and DKK all
     * mapping to kr, so the symbol alone cannot identify the currency.
     */
    @NotNull
    public static final String currencySymbolsJson = "{\n\t\"USD\": \"$\",\n\t\"GBP\": \"£\",\n\t\"EUR\": \"€\",\n\t\"AUD\": \"A$\",\n\t\"CAD\": \"C$\",\n\t\"AED\": \"د.إ\",\n\t\"SAR\": \"ر.س\",\n\t\"SEK\": \"kr\",\n\t\"NOK\": \"kr\",\n\t\"DKK\": \"kr\",\n\t\"NZD\": \"NZ$\",\n\t\"PHP\": \"₱\",\n\t\"JPY\": \"¥\",\n\t\"KRW\": \"₩\",\n\t\"TWD\": \"NT$\",\n\t\"HKD\": \"HK$\",\n\t\"VND\": \"₫\",\n\t\"THB\": \"฿\",\n\t\"BRL\": \"R$\",\n\t\"IDR\": \"Rp\",\n\t\"SGD\": \"S$\",\n\t\"MYR\": \"RM\",\n\t\"MXN\": \"Mex$\",\n\t\"INR\": \"₹\",\n\t\"RUB\": \"₽\"\n}";
    @NotNull
    public static final String weeklyFirstOpenProSku = "weekly-firstopen-pro";
    @NotNull
    public static final String weeklyProSku = "swapme-weekly-pro";
    @NotNull
    public static final String yearlyProSku = "swapme-yearly-pro";
    @NotNull
    public static final String proSku = "swapme_pro";
    @NotNull
    public static final String firstWeeklySku = "swapme_first_weekly";
    /**
     * All members are static, so this shared instance carries no state of its own.
     */
    @NotNull
    public static final PayConfig instance = new PayConfig();
}
