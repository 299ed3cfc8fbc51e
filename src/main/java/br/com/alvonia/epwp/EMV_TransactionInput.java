/*
 * Decodes the fixed-layout transaction input bytes that Main.combinationSelection receives into
 * plain fields, which the getters expose. The parse is a single forward pass with a running
 * offset. It reads fixed-width fields first, then one TLV whose value holds the transaction date
 * and time.
 */
package br.com.alvonia.epwp;

import br.com.alvonia.epwp.util.TLV;
import br.com.alvonia.epwp.util.TLVMap;
import br.com.alvonia.epwp.util.Utils;

import java.util.Arrays;

public class EMV_TransactionInput implements Defines {
    public long transactionType;
    public String currencyExponent;
    public long amount;
    public long amountOther;
    public String currencyCode;
    public byte[] transactionDate;
    public byte[] transactionTime;

    /**
     * Layout: byte 0 is the type, byte 1 the exponent, bytes 2–7 the amount, bytes 8–13 the other
     * amount, bytes 14–15 the currency code, and bytes 16–19 are skipped. A TLV starts at byte 20.
     * An array shorter than two bytes throws ArrayIndexOutOfBoundsException.
     */
    public static EMV_TransactionInput create(byte[] bytes) {
        EMV_TransactionInput inst = new EMV_TransactionInput();
        int pos = 0;
        // Masking reads the byte as unsigned, giving 0 to 255.
        inst.transactionType = (bytes[pos++] & 0xFF);
        // The signed byte becomes decimal text, so 0x02 gives "2" and 0xFF gives "-1".
        inst.currencyExponent = bytes[pos++] + "";
        int sz = 6;
        inst.amount = Utils.byteArrayToBcd(bytes, pos, sz); pos += sz;
        inst.amountOther = Utils.byteArrayToBcd(bytes, pos, sz); pos += sz;
        sz = 2;
        inst.currencyCode = Utils.byteArrayToHexString(bytes, pos, sz); pos += sz;
        sz = 4;
        // four-byte field before the card data TLV; its value is not used
        Arrays.copyOfRange(bytes, pos, pos + sz); pos += sz;
        TLV tlv = TLV.getTLV(bytes, pos);
        TLVMap list = TLVMap.Parse(tlv.value);
        // Looked up under "9A" and "9F21". Either field stays null when its tag is absent from the
        // nested TLV data.
        inst.transactionDate = list.getValue(String.format("%X", EMVTag.TransactionDate), null);
        inst.transactionTime = list.getValue(String.format("%X", EMVTag.TransactionTime), null);
        return inst;
    }

    public long getTransactionType() {
        return transactionType;
    }

    public String getCurrencyExponent() {
        return currencyExponent;
    }

    public long getAmount() {
        return amount;
    }

    public long getAmountOther() {
        return amountOther;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public byte[] getTransactionDate() {
        return transactionDate;
    }

    public byte[] getTransactionTime() {
        return transactionTime;
    }
}
