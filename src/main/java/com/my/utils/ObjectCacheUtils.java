/*
 * Writes a Serializable object to a file path with Java serialization and reads it back. Write
 * failures are only logged. Any read failure, such as a missing file, an incompatible class or
 * corrupt data, returns null, so callers must treat null as "nothing cached".
 */
package com.my.utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 对象序列化到文件 / 从文件读取
 */
public class ObjectCacheUtils {

	public static void cacheObject(String path, Serializable object) {
		try {
			// FileOutputStream replaces any existing file at path.
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path));
			out.writeObject(object);
			out.close();
		} catch (Exception e) {
			LogUtil.e("cache failed " + path + " : " + e);
		}
	}

	public static Object readObject(String path) {
		try {
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(path));
			Object object = in.readObject();
			in.close();
			return object;
		} catch (Exception e) {
			return null;
		}
	}
}
