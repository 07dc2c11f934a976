package com.obraren.xmaili.business.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns prices and sales counts into display text.
 */
public class PriceFormatter {

    private static final Pattern DECIMAL = Pattern.compile("(\\d+)\\.(\\d+)");

    /**
     * Rounds to 2 decimals and drops trailing zeros: 12.5 gives "12.5", 12.0 gives "12" and
     * 9.999 gives "10".
     */
    public static String format(double price) {
        if (Double.isNaN(price) || Double.isInfinite(price)) {
            return String.valueOf(price);
        }
        BigDecimal value = new BigDecimal(Double.toString(price)).setScale(2, RoundingMode.HALF_UP);
        if (value.signum() == 0) {
            return "0";
        }
        return value.stripTrailingZeros().toPlainString();
    }

    /**
     * Drops trailing zeros from each decimal number in already formatted text: "¥12.50" gives
     * "¥12.5" and "¥12.00" gives "¥12". Null stays null.
     */
    public static String formatPrice(String price) {
        if (price == null) {
            return null;
        }
        Matcher matcher = DECIMAL.matcher(price);
        StringBuffer buffer = new StringBuffer();
        while (matcher.find()) {
            String fraction = matcher.group(2).replaceAll("0+$", "");
            String number = fraction.isEmpty() ? matcher.group(1) : matcher.group(1) + "." + fraction;
            matcher.appendReplacement(buffer, Matcher.quoteReplacement(number));
        }
        matcher.appendTail(buffer);
        return buffer.toString();
    }

    /**
     * Above 10000 the count is shown in 万, rounded down, as the product views do elsewhere:
     * 25800 gives "2万", while exactly 10000 stays "10000". Text that is not a whole number (the
     * server may already send "1.2万") is returned unchanged, and so is null.
     */
    public static String formatSellAmounts(String sellAmounts) {
        if (sellAmounts == null) {
            return null;
        }
        long num;
        try {
            num = Long.parseLong(sellAmounts.trim());
        } catch (NumberFormatException e) {
            return sellAmounts;
        }
        if (num > 10000) {
            return num / 10000 + "万";
        }
        return String.valueOf(num);
    }
}
