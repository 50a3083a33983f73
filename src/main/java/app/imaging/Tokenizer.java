package app.imaging;

import java.util.ArrayList;
import java.util.List;

public final class Tokenizer {
    private Tokenizer() {
    }

    /**
     * Splits text into words at white space; with dropPunctuation, punctuation other than
     * apostrophes also separates words and is dropped.
     */
    public static String[] tokenize(String text, boolean dropPunctuation) {
        // Intersecting with [^'] keeps apostrophes inside words, so "don't, stop" gives don't and
        // stop.
        String separators = dropPunctuation ? "[\\s\\p{Punct}&&[^']]+" : "\\s+";
        List<String> words = new ArrayList<>();
        for (String word : text.split(separators)) {
            // A leading separator makes split return an empty first word, which is dropped here.
            // Empty text gives an empty array.
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words.toArray(new String[0]);
    }
}
