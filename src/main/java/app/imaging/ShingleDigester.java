/*
 * Builds a text fingerprint from word shingles. Records are sorted, each one picks a sentence by
 * its index, and every sentence is NFKC-normalized, lowercased, split into lines and tokenized.
 * Runs of shingleSize consecutive tokens are gathered into a set until shingleLimit distinct
 * shingles exist. Each shingle is then hashed by a BoundedHasher, and the hashes are concatenated
 * into a ByteStream whose string form is returned.
 */
package app.imaging;

import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

public final class ShingleDigester {
    public final int shingleLimit;
    public final Hasher hasher;
    public final int shingleSize;
    /**
     * Overwritten with the last line whose apostrophes were rewritten.
     */
    public String normalizedText;

    public final String computeDigest(ArrayList sentences, ArrayList records) {
        // Sorting happens in place, so the caller's list is reordered; shingle collection follows
        // this order and stops at the limit.
        Collections.sort(records, new RecordComparator(this));
        HashSet shingles = new HashSet();
        recordLoop:
        for (int recordIndex = 0; recordIndex < records.size(); recordIndex++) {
            CharSequence text = (CharSequence) sentences.get(((Record) records.get(recordIndex)).index());
            String normalized = Normalizer.normalize(text, Normalizer.Form.NFKC).toLowerCase(Locale.US);
            String[] lines = normalized.split("\n");
            if (lines.length != 0) {
                for (int lineIndex = 0; lineIndex < lines.length; lineIndex++) {
                    String tokenInput = lines[lineIndex];
                    if (tokenInput.contains("'")) {
                        // Detach a trailing possessive 's from its word; blank out every other apostrophe.
                        StringBuilder sb = new StringBuilder(tokenInput);
                        boolean modified = false;
                        // Stops at length-2 so pos+1 is always valid. For example, "john's car"
                        // becomes "john 's car", and the increment skips past the inserted space,
                        // while "don't" becomes "don t".
                        for (int pos = 1; pos + 2 <= sb.length(); pos++) {
                            if (sb.charAt(pos) == '\'') {
                                if (sb.charAt(pos - 1) == ' ' || (sb.charAt(pos + 1) != 's' && sb.charAt(pos + 1) != 'S')
                                        || (pos + 2 != sb.length() && sb.charAt(pos + 2) != ' ')) {
                                    sb.setCharAt(pos, ' ');
                                } else {
                                    sb.insert(pos, ' ');
                                    pos++;
                                }
                                modified = true;
                            }
                        }
                        if (modified) {
                            tokenInput = sb.toString();
                            this.normalizedText = tokenInput;
                        }
                    }
                    String[] tokens = Tokenizer.tokenize(tokenInput, true);
                    // Lines with fewer tokens than shingleSize add no shingles.
                    if (tokens.length >= this.shingleSize) {
                        tokenLoop:
                        for (int start = 0; start < tokens.length; start++) {
                            String shingleKey = "";
                            for (int offset = 0; offset < this.shingleSize; offset++) {
                                int idx = start + offset;
                                if (idx >= tokens.length) {
                                    // For example, with tokens [a, b, c] and shingleSize 2, the
                                    // shingles are "a b" and "b c"; start 2 runs off the end and
                                    // is skipped.
                                    continue tokenLoop;
                                }
                                if (offset > 0) {
                                    shingleKey += " ";
                                }
                                shingleKey += tokens[idx];
                            }
                            shingles.add(shingleKey);
                            // Reaching the limit stops all records, not just the current line;
                            // duplicates do not count toward it because the set ignores them.
                            if (shingles.size() >= this.shingleLimit) {
                                break recordLoop;
                            }
                        }
                        if (shingles.size() >= this.shingleLimit) {
                            break recordLoop;
                        }
                    }
                }
            }
        }
        ByteStream byteStream = new ByteStream();
        // HashSet order sets the order in which the hashes are concatenated.
        Iterator iterator = shingles.iterator();
        while (iterator.hasNext()) {
            try {
                byte[] shingleBytes = this.hasher.hash((String) iterator.next());
                byteStream.buffer.write(shingleBytes);
            } catch (IOException ex) {
                Logger.error("Error while writing hash to byteStream", ex);
                // After a write error the loop stops, and the hashes written so far are still
                // returned.
                break;
            }
        }
        return byteStream.toString();
    }

    public ShingleDigester(int shingleLimit, int hashBits, int shingleSize) {
        this.shingleLimit = shingleLimit;
        // Bit widths outside 0..64 fall back to 64, and shingleSize at or below zero becomes 1.
        if (hashBits > 64 || hashBits < 0) {
            hashBits = 64;
        }
        if (shingleSize <= 0) {
            shingleSize = 1;
        }
        this.shingleSize = shingleSize;
        this.hasher = new BoundedHasher(hashBits);
    }
}
