package com.bralevo.shop.mobile.classroom.activity.junrar.unpack.vm;

/**
 * flags for virtual machine
 */
public enum VMFlags {
	/**
	 * VM_FS is the int sign bit, so its stored value is negative.
	 */
	VM_FC(0x1), VM_FZ(0x2), VM_FS(0x80000000);
	
	private int flag;
	
	private VMFlags(int flag) {
		this.flag=flag;
	}
	 
	/**
	 * @param flag the flag we are looking for
	 * @return the VMFlag
	 */
	public static VMFlags findFlag(int flag){
		// Matches one exact value only; combined bits such as 0x3, or any unknown value, give
		// null.
		return VM_FC.equals(flag) ? VM_FC : VM_FS.equals(flag) ? VM_FS : VM_FZ.equals(flag) ? VM_FZ : null;
	}
	
	/**
	 * @param flag the flag value to compare with
	 * @return whether this flag has the given value
	 */
	public boolean equals(int flag){
		return this.flag == flag;
	}
	
	/**
	 * @return Returns the flag.
	 */
	public int getFlag() {
		return flag;
	}
}
