/*
 * Holds a fixed-layout record of 14 field arrays and converts it to and from a 51-byte buffer
 * whose slot sizes come from mLengths. String setters pack hex text into bytes through string2BCD,
 * and getters turn bytes back into lowercase hex through bcd2String. toByteArray reallocates
 * mDataArray via init and copies each field at a running offset in declaration order.
 * parseByteArray walks the same offsets the other way and gives every field a fresh array of its
 * slot size. mLengths and the two offset walks must stay in step, since nothing else records where
 * a field starts.
 */
package sdk4.jalrarix.libemvbinder;

public class PID {
	/**
	 * Output buffer. Every init call replaces it with a new zeroed array of the summed slot
	 * length, so arrays handed out earlier by toByteArray keep their contents.
	 */
	public byte [] mDataArray = null; // 二进制数据
	public byte [] mProID;
	public byte [] mProIDLen; //D1
	public byte [] mEnableFlag; //D1
	public byte [] mStatusCheckFlag; //D1
	public byte [] mAmtZeroCheckFlag; //D1
	public byte [] mAmtZeroCheckOption; //D1
	public byte [] mRCTLCheckFlag; //D1
	public byte [] mCVMlimitCheckFlag; //D1
	public byte [] mFloorLimitCheckFlag; //D1
	public byte [] mPaywaveTransLimit; //D8
	public byte [] mPaywaveCVMLimit; //D8
	public byte [] mPaywaveFloorLimit; //D8
	public byte [] mTermQuali_byte2; //D1
	public byte [] mCLNotAllowFlag; //D1
	/**
	 * Slot sizes in field order. They add up to 17 + 8×1 + 3×8 + 2×1 = 51 bytes, which is both the
	 * size of mDataArray and the minimum input size for parseByteArray. Changing any entry moves
	 * every later offset.
	 */
	public int[] mLengths = {17, 1, 1, 1, 1, 1, 1, 1, 1, 8, 8, 8, 1, 1}; // 数据元素长度
	
	/**
	 * 构造函数。
	 * 
	 */
	public PID() {
		// Every field starts as an all-zero array of its slot size, so toByteArray on a fresh
		// object yields 51 zero bytes.
		mProID = new byte[mLengths[0]];
		mProIDLen = new byte[mLengths[1]];
		mEnableFlag = new byte[mLengths[2]];
		mStatusCheckFlag = new byte[mLengths[3]];
		mAmtZeroCheckFlag = new byte[mLengths[4]];
		mAmtZeroCheckOption = new byte[mLengths[5]];
		mRCTLCheckFlag = new byte[mLengths[6]];
		mCVMlimitCheckFlag = new byte[mLengths[7]];
		mFloorLimitCheckFlag = new byte[mLengths[8]];
		mPaywaveTransLimit = new byte[mLengths[9]];
		mPaywaveCVMLimit = new byte[mLengths[10]];
		mPaywaveFloorLimit = new byte[mLengths[11]];
		mTermQuali_byte2 = new byte[mLengths[12]];
		mCLNotAllowFlag = new byte[mLengths[13]];
		init();
	}

	/**
	 * Copies the whole of bItem, whatever its length, into mDataArray from iIndex on. A shorter
	 * array leaves the rest of its slot zero; a longer one runs into the following slots, and past
	 * byte 50 it throws ArrayIndexOutOfBoundsException. Always returns 0.
	 */
	private int addByteArrayElement(byte[] bItem, int iIndex) {
		for (int i = 0; i < bItem.length; i++) {
			mDataArray[iIndex + i] = bItem[i];
		}
		return 0;
	}

	/**
	 * Returns a new array holding bItem[nIndex] through bItem[nIndex + nLength - 1], and throws
	 * ArrayIndexOutOfBoundsException if bItem ends before that.
	 */
	private byte[] parseByteArrayElement(byte[] bItem, int nIndex, int nLength) {
		byte[] byteElement = new byte[nLength];
		for (int i = 0; i < nLength; i++) {
			byteElement[i] = bItem[nIndex + i];
		}
		return byteElement;
	}

	private String bcd2String(byte[] bs, int iIndex, int iLength) {
		int nTemp = 0;
		StringBuffer sTmpBuffer = new StringBuffer();
		for (int i = 0; i < iLength; i++) {
			nTemp = iIndex + i;
			// Each byte becomes two lowercase hex digits, high nibble first, so 0x1A gives "1a"
			// and a 17-byte field gives 34 characters with leading zeros kept.
			sTmpBuffer.append(Integer.toHexString((bs[nTemp] & 0xF0) >> 4));
			sTmpBuffer.append(Integer.toHexString(bs[nTemp] & 0xF));
		}
		return sTmpBuffer.toString();
	}
	
	/**
	 * 将BCD码的字符串转换为字节数组。
	 * 
	 * @param s
	 *            BCD字符串
	 * @return 字节数组
	 */
	private byte[] string2BCD(String s) {
		// An odd-length string gets one leading zero, so "7" becomes the single byte 0x07 and
		// "123" becomes 01 23.
		return string2BCD(s, s.length());
	}

	/**
	 * 将BCD码的字符串转换为字节数组。
	 * 
	 * @param s
	 *            BCD字符串
	 * @param len
	 *            BCD字符串长度，不足时左边补零
	 * @return 字节数组
	 */
	private byte[] string2BCD(String s, int len) {
		// 保证BCD码字符个数为偶数
		if (len % 2 != 0) {
			len += 1;
		}

		// 补零
		while (s.length() < len) {
			// A string already at least len characters long is kept whole, not cut, so the result
			// can be longer than len/2 bytes.
			s = "0" + s;
		}

		byte[] bcd = new byte[s.length() / 2];
		char[] cs = s.toCharArray();

		for (int n = 0, i = 0; i < cs.length; i = i + 2, n++) {
			// 处理高4位
			int temp;
			if (cs[i] >= '0' && cs[i] <= '9') {
				temp = ((cs[i] - '0') << 4);
			} else {
				if (cs[i] >= 'a' && cs[i] <= 'f') {
					// Lowercase a-f is moved to uppercase by subtracting 32, so that 'A' - '0' - 7
					// below yields 10 and 'f' yields 15.
					cs[i] -= 32;
				}
				temp = ((cs[i] - '0' - 7) << 4);
			}
			// 处理低4位
			int j = i + 1;
			if (cs[j] >= '0' && cs[j] <= '9') {
				temp = ((cs[j] - '0') + temp);
			} else {
				if (cs[j] >= 'a' && cs[j] <= 'f') {
					cs[j] -= 32;
				}
				temp = ((cs[j] - '0' - 7) + temp);
			}
			// Example: "1a" gives temp 0x10 from the high digit plus 10 from the low digit, which
			// is 0x1A.
			bcd[n] = (byte) temp;
		}

		return bcd;
	}
	
	/**
	 * 将参数转换为字节数组。
	 *  
	 * @return 字节数组
	 */
	public byte[] toByteArray() {
		int iIndex = 0;
		// 初始化字节数组
		init();

		// init has just allocated a fresh zeroed buffer, so bytes from an earlier call cannot
		// linger in slots whose field arrays are now shorter.
		addByteArrayElement(mProID, iIndex);
		// 提供数据偏移量的叠加值
		iIndex = iIndex + mLengths[0];
		addByteArrayElement(mProIDLen, iIndex);
		// 提供数据偏移量的叠加值
		iIndex = iIndex + mLengths[1];
		addByteArrayElement(mEnableFlag, iIndex);
		// 提供数据偏移量的叠加值
		iIndex = iIndex + mLengths[2];
		addByteArrayElement(mStatusCheckFlag, iIndex);
		// 提供数据偏移量的叠加值
		iIndex = iIndex + mLengths[3];
		addByteArrayElement(mAmtZeroCheckFlag, iIndex);
		// 提供数据偏移量的叠加值
		iIndex = iIndex + mLengths[4];
		addByteArrayElement(mAmtZeroCheckOption, iIndex);
		// 提供数据偏移量的叠加值
		iIndex = iIndex + mLengths[5];
		addByteArrayElement(mRCTLCheckFlag, iIndex);
		// 提供数据偏移量的叠加值
		iIndex = iIndex + mLengths[6];
		addByteArrayElement(mCVMlimitCheckFlag, iIndex);
		// 提供数据偏移量的叠加值
		iIndex = iIndex + mLengths[7];
		addByteArrayElement(mFloorLimitCheckFlag, iIndex);
		// 提供数据偏移量的叠加值
		iIndex = iIndex + mLengths[8];
		// The three limit setters pad their amounts with zeros on the left to the 8-byte slot. For
		// example, setmPaywaveTransLimit("100") stores 00 00 00 00 00 00 01 00 at offsets 25-32.
		addByteArrayElement(mPaywaveTransLimit, iIndex);
		// 提供数据偏移量的叠加值
		iIndex = iIndex + mLengths[9];
		addByteArrayElement(mPaywaveCVMLimit, iIndex);
		// 提供数据偏移量的叠加值
		iIndex = iIndex + mLengths[10];
		addByteArrayElement(mPaywaveFloorLimit, iIndex);
		// 提供数据偏移量的叠加值
		iIndex = iIndex + mLengths[11];
		addByteArrayElement(mTermQuali_byte2, iIndex);
		// 提供数据偏移量的叠加值
		iIndex = iIndex + mLengths[12];
		addByteArrayElement(mCLNotAllowFlag, iIndex);
		
		// Returns mDataArray itself, not a copy; it stays shared with this object until the next
		// init or toByteArray call replaces it.
		return mDataArray;
	}
	
	/**
	 * 初始化字节数组。
	 * 
	 */
	public void init() {
		int iLength = 0;
		for (int i = 0; i < mLengths.length; i++) {
			iLength += mLengths[i];
		}
		mDataArray = new byte[iLength];
	}
	
	/**
	 * 将字节数组转换为参数。
	 * 
	 * @param bytArrayTmp
	 *            字节数组
	 * @return 0
	 */
	public int parseByteArray(byte[] bytArrayTmp) {
		int iIndex = 0;

		// Reads the slots at the same running offsets as toByteArray. bytArrayTmp needs at least
		// 51 bytes, and anything past offset 50 is ignored. mDataArray is not touched, so it keeps
		// whatever toByteArray last built.
		mProID = parseByteArrayElement(bytArrayTmp, iIndex, mLengths[0]);
		// 提供数据偏移量的叠加值
		iIndex = iIndex + mLengths[0];
		mProIDLen = parseByteArrayElement(bytArrayTmp, iIndex, mLengths[1]);
		// 提供数据偏移量的叠加值
		iIndex = iIndex + mLengths[1];
		mEnableFlag = parseByteArrayElement(bytArrayTmp, iIndex, mLengths[2]);
		// 提供数据偏移量的叠加值
		iIndex = iIndex + mLengths[2];
		mStatusCheckFlag = parseByteArrayElement(bytArrayTmp, iIndex, mLengths[3]);
		// 提供数据偏移量的叠加值
		iIndex = iIndex + mLengths[3];
		mAmtZeroCheckFlag = parseByteArrayElement(bytArrayTmp, iIndex, mLengths[4]);
		// 提供数据偏移量的叠加值
		iIndex = iIndex + mLengths[4];
		mAmtZeroCheckOption = parseByteArrayElement(bytArrayTmp, iIndex, mLengths[5]);
		// 提供数据偏移量的叠加值
		iIndex = iIndex + mLengths[5];
		mRCTLCheckFlag = parseByteArrayElement(bytArrayTmp, iIndex, mLengths[6]);
		// 提供数据偏移量的叠加值
		iIndex = iIndex + mLengths[6];
		mCVMlimitCheckFlag = parseByteArrayElement(bytArrayTmp, iIndex, mLengths[7]);
		// 提供数据偏移量的叠加值
		iIndex = iIndex + mLengths[7];
		mFloorLimitCheckFlag = parseByteArrayElement(bytArrayTmp, iIndex, mLengths[8]);
		// 提供数据偏移量的叠加值
		iIndex = iIndex + mLengths[8];
		mPaywaveTransLimit = parseByteArrayElement(bytArrayTmp, iIndex, mLengths[9]);
		// 提供数据偏移量的叠加值
		iIndex = iIndex + mLengths[9];
		mPaywaveCVMLimit = parseByteArrayElement(bytArrayTmp, iIndex, mLengths[10]);
		// 提供数据偏移量的叠加值
		iIndex = iIndex + mLengths[10];
		mPaywaveFloorLimit = parseByteArrayElement(bytArrayTmp, iIndex, mLengths[11]);
		// 提供数据偏移量的叠加值
		iIndex = iIndex + mLengths[11];
		mTermQuali_byte2 = parseByteArrayElement(bytArrayTmp, iIndex, mLengths[12]);
		// 提供数据偏移量的叠加值
		iIndex = iIndex + mLengths[12];
		mCLNotAllowFlag = parseByteArrayElement(bytArrayTmp, iIndex, mLengths[13]);
		// Always 0; input that is too short fails by exception, not by return code.
		return 0;
	}
	
	public String getmProID() {
		// The length reported is the array's current length, not the slot size. After
		// setmProID("12345678") this returns "12345678"; after parseByteArray it returns 34
		// digits.
		return bcd2String(mProID, 0, mProID.length);
	}

	public void setmProID(String s) {
		// The array length follows the string, so an ID shorter than 34 digits leaves the tail of
		// its slot zero in toByteArray. The one-byte flag setters below pack their strings the
		// same way.
		this.mProID = string2BCD(s);
	}
	
	public String getmProIDLen() {
		return bcd2String(mProIDLen, 0, mProIDLen.length);
	}

	public void setmProIDLen(String s) {
		this.mProIDLen = string2BCD(s);
	}
	
	public String getmEnableFlag() {
		return bcd2String(mEnableFlag, 0, mEnableFlag.length);
	}

	public void setmEnableFlag(String s) {
		this.mEnableFlag = string2BCD(s);
	}
	
	public String getmStatusCheckFlag() {
		return bcd2String(mStatusCheckFlag, 0, mStatusCheckFlag.length);
	}

	public void setmStatusCheckFlag(String s) {
		this.mStatusCheckFlag = string2BCD(s);
	}
	
	public String getmAmtZeroCheckFlag() {
		return bcd2String(mAmtZeroCheckFlag, 0, mAmtZeroCheckFlag.length);
	}

	public void setmAmtZeroCheckFlag(String s) {
		this.mAmtZeroCheckFlag = string2BCD(s);
	}

	public String getmAmtZeroCheckOption() {
		return bcd2String(mAmtZeroCheckOption, 0, mAmtZeroCheckOption.length);
	}

	public void setmAmtZeroCheckOption(String s) {
		this.mAmtZeroCheckOption = string2BCD(s);
	}
	
	public String getmRCTLCheckFlag() {
		return bcd2String(mRCTLCheckFlag, 0, mRCTLCheckFlag.length);
	}

	public void setmRCTLCheckFlag(String s) {
		this.mRCTLCheckFlag = string2BCD(s);
	}
	
	public String getmCVMlimitCheckFlag() {
		return bcd2String(mCVMlimitCheckFlag, 0, mCVMlimitCheckFlag.length);
	}

	public void setmCVMlimitCheckFlag(String s) {
		this.mCVMlimitCheckFlag = string2BCD(s);
	}
	
	public String getmFloorLimitCheckFlag() {
		return bcd2String(mFloorLimitCheckFlag, 0, mFloorLimitCheckFlag.length);
	}

	public void setmFloorLimitCheckFlag(String s) {
		this.mFloorLimitCheckFlag = string2BCD(s);
	}

	public String getmPaywaveTransLimit() {
		// After setmPaywaveTransLimit("100") this returns "0000000000000100", since the stored
		// array is always the full 8 bytes.
		return bcd2String(mPaywaveTransLimit, 0, mPaywaveTransLimit.length);
	}

	public void setmPaywaveTransLimit(String s) {
		// A string longer than 16 digits is not cut, and its extra bytes run into later slots when
		// toByteArray copies them.
		this.mPaywaveTransLimit = string2BCD(s, mLengths[9] * 2);
	}

	public String getmPaywaveCVMLimit() {
		return bcd2String(mPaywaveCVMLimit, 0, mPaywaveCVMLimit.length);
	}

	public void setmPaywaveCVMLimit(String s) {
		this.mPaywaveCVMLimit = string2BCD(s, mLengths[10] * 2);
	}
	
	public String getmPaywaveFloorLimit() {
		return bcd2String(mPaywaveFloorLimit, 0, mPaywaveFloorLimit.length);
	}

	public void setmPaywaveFloorLimit(String s) {
		this.mPaywaveFloorLimit = string2BCD(s, mLengths[11] * 2);
	}
	
	public String getmTermQuali_byte2() {
		return bcd2String(mTermQuali_byte2, 0, mTermQuali_byte2.length);
	}

	public void setmTermQuali_byte2(String s) {
		this.mTermQuali_byte2 = string2BCD(s);
	}
	
	public String getmCLNotAllowFlag() {
		return bcd2String(mCLNotAllowFlag, 0, mCLNotAllowFlag.length);
	}

	public void setmCLNotAllowFlag(String s) {
		this.mCLNotAllowFlag = string2BCD(s);
	}
}
