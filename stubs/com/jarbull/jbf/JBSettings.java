/*
 * Stand-in for the com.jarbull.jbf MIDlet framework, which no registry serves: written from the
 * game's calls only.
 */
package com.jarbull.jbf;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.rms.RecordStore;

/**
 * Key/value settings kept in one record of a RecordStore, so they outlive the run. They are read
 * on first use; a key never saved has its default, if any.
 */
public class JBSettings {

	private final String storeName;
	private final Hashtable values = new Hashtable();
	private boolean loaded;

	JBSettings(String storeName, String[] defaults) {
		this.storeName = storeName;
		for (int i = 0; i < defaults.length; i += 2) {
			values.put(defaults[i], defaults[i + 1]);
		}
	}

	public synchronized String get(String key) {
		load();
		return (String) values.get(key);
	}

	public synchronized void putAndSave(String key, String value) {
		load();
		values.put(key, value);
		save();
	}

	public synchronized void remove(String key) {
		load();
		values.remove(key);
		save();
	}

	private void load() {
		if (loaded) {
			return;
		}
		loaded = true;
		try {
			RecordStore store = RecordStore.openRecordStore(storeName, true);
			if (store.getNumRecords() > 0) {
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
				for (int n = in.readInt(); n > 0; n--) {
					values.put(in.readUTF(), in.readUTF());
				}
			}
			store.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void save() {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			out.writeInt(values.size());
			for (Enumeration keys = values.keys(); keys.hasMoreElements();) {
				String key = (String) keys.nextElement();
				out.writeUTF(key);
				out.writeUTF((String) values.get(key));
			}
			byte[] data = bytes.toByteArray();
			RecordStore store = RecordStore.openRecordStore(storeName, true);
			if (store.getNumRecords() == 0) {
				store.addRecord(data, 0, data.length);
			} else {
				store.setRecord(1, data, 0, data.length);
			}
			store.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
