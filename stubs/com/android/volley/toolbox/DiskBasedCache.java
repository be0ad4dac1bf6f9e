// Stand-in for the Volley HTTP library's DiskBasedCache (get, put, its Entry): one file per URL in its
// root folder.
package com.android.volley.toolbox;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class DiskBasedCache {

    /** A cached body and the time (ms) until which it may be served. */
    public static class Entry {
        public byte[] data;
        public long expires;

        public boolean isExpired() {
            return System.currentTimeMillis() >= expires;
        }
    }

    public final File root;

    public DiskBasedCache(File root) {
        this.root = root;
    }

    public File fileFor(String key) {
        return new File(root, Integer.toHexString(key.hashCode()) + "-" + key.length());
    }

    /** The entry stored under key, or null when there is none or it cannot be read. */
    public synchronized Entry get(String key) {
        File file = fileFor(key);
        if (!file.exists()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            if (!in.readUTF().equals(key)) {
                return null;
            }
            Entry entry = new Entry();
            entry.expires = in.readLong();
            entry.data = new byte[in.readInt()];
            in.readFully(entry.data);
            return entry;
        } catch (IOException e) {
            file.delete();
            return null;
        }
    }

    public synchronized void put(String key, Entry entry) {
        root.mkdirs();
        File file = fileFor(key);
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeUTF(key);
            out.writeLong(entry.expires);
            out.writeInt(entry.data.length);
            out.write(entry.data);
        } catch (IOException e) {
            file.delete();
        }
    }
}
