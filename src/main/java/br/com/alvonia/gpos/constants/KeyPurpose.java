/*
 * Enumerates key purposes with integer codes; a map filled once when the class loads lets
 * valueOf(int) turn a code back into its constant, and it returns null for any code not listed.
 */
package br.com.alvonia.gpos.constants;

import java.util.HashMap;
import java.util.Map;

public enum KeyPurpose {
	 PIN(0), // key used to encipher/decipher PINs.
	 DATA(1);// key used to encipher/decipher data.

	 public int value;
	 public static Map valuesByCode = new HashMap();

	 static 
	 {
		  for (KeyPurpose aE : KeyPurpose.values())
		  {
			  valuesByCode.put(aE.value, aE);
		  }
	 }

	 private KeyPurpose(int value) 
	 {
	  this.value = value;
	 }

	 public static KeyPurpose valueOf(int value) 
	 {
	  return (KeyPurpose) valuesByCode.get(value);
	 }

	 public int getValue() 
	 {
	  return value;
	 }
}
