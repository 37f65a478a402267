/*
 * Measures entries for an LruCache, with kind choosing the rule: kind 0 weighs a CachedMessage by
 * its text and body, and any other kind weighs a byte array by its length.
 */
package unnamed;

import android.util.LruCache;

import java.util.Collection;

public final class SizedLruCache extends LruCache {
    public SizedLruCache(byte kind, int maxSize) {
        super(maxSize);
        this.kind = kind;
    }

    @Override
    public final int sizeOf(Object key, Object value) {
           byte mode = this.kind;
           int size;
           switch (mode){
               case 0 ->{
                   String name = (String)key;
                   CachedMessage message = (CachedMessage)value;
                   // getClass throws NullPointerException on null, so a null key or value fails
                   // before any sizing.
                   name.getClass();
                   message.getClass();
                   var from = message.html;
                   int textSize = from != null ? from.length() : 0;
                   var to = message.text;
                   textSize += to != null ? to.length() : 0;
                   size = 0;
                   for (String header : (Collection<String>) message.inlineImages.values()) {
                       size += header.length();
                   }
                   // Example: from of 3 chars, to null, header values of 1 and 2 chars and no body
                   // give 3 + 3 = 6.
                   size = textSize + size;
                   CryptoContent messageBody = message.crypto;
                   size = size + (messageBody != null ? messageBody.getSize() : 0);
                   // Every entry weighs at least 1, so even an empty message or array counts
                   // against maxSize.
                   if (size < 1) size = 1;

               }
               case 1 ->{
                   var name = (String)key;
                   byte[] bytes = (byte[])value;
                   name.getClass();
                   bytes.getClass();
                   size = bytes.length;
                   if (size < 1) size = 1;
               }
               default -> {
                   var name = (String)key;
                   byte[] bytes = (byte[])value;
                   name.getClass();
                   bytes.getClass();
                   size = bytes.length;
                   if (size < 1) size = 1;
               }
        }

        return size;
    }
    public final byte kind;

}
