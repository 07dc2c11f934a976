/*
 * Masks the middle four characters of a phone-like string; for example "12345678901" becomes
 * "123****8901".
 */
package com.obraren.xmaili.business.utils;

public class PhoneMasker {

    public static String maskPhone(String phone) {
        if (phone != null) {
            return phone.replaceAll("(\\d{3})[\\d\\S]{4}(\\d{4})", "$1****$2");
        }
        return phone;
    }
}
