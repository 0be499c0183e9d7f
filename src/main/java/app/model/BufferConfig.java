/*
 * Holds a static default buffer size plus per-instance flags, tag and limit fields.
 */
package app.model;

import kotlinx.coroutines.Ooo0ou198Ooo0oue11u198_2;

public final class BufferConfig {
    
	/**
	 * Set to 65536 at class load; it is not final, so other code can reassign it.
	 */
	public static int DEFAULT_BUFFER_SIZE;
    static {
        if (Ooo0ou198Ooo0oue11u198_2.OOOoźOOOoօź()) {
            DEFAULT_BUFFER_SIZE = 65536;
        } else {
            DEFAULT_BUFFER_SIZE = 65536;
        }
    }
	
	public int flags;
	public String tag;
	public int limit;
	

}
