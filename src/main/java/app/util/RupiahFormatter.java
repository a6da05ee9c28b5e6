/*
 * Formats an amount as "Rp. " plus the number grouped by Indonesian rules, e.g. 1500000 becomes
 * "Rp. 1.500.000"; null gives "0" without the prefix.
 */
package app.util;

import kotlin.text.StringsKt;

import java.text.NumberFormat;
import java.util.Locale;

public final class RupiahFormatter {
    public static final RupiahFormatter instance = new RupiahFormatter();

    public final String formatRupiah(Long amount) {
        if (amount != null) {
            long price = amount;
            StringBuilder builder = new StringBuilder("Rp. ");
            String formatted = NumberFormat.getInstance(new Locale("in", "ID")).format(price);
            // Any "Rp" the number format produces is stripped so the prefix appears once.
            return builder.append(StringsKt.replace(formatted, "Rp", "", false)).toString();
        }

        return "0";
    }

    private RupiahFormatter() {
    }
}
