package com.bralevo.shop.mobile.classroom.activity.junrar.unpack.ppm;

/**
 * using <code>byte<code> array to get the effect of c++ pointers
 * the caller is responsible for setting <code>pos</code> and making sure it is not out of range
 */
public abstract class Pointer {
	/**
	 * Only setAddress checks the range, and only when assertions are enabled; otherwise any int is
	 * stored.
	 */
	protected int pos;
	protected byte[] mem;

	public Pointer(byte[] mem) {
		this.mem = mem;
	}

	public int getAddress() {
		assert (mem != null);
		return pos;
	}

	public void setAddress(int pos) {
		assert (mem != null);
		assert (pos >= 0 && pos < mem.length) : pos;
		this.pos = pos;
	}
}
