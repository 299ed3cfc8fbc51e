package br.com.alvonia.gpos.constants;

import java.util.HashMap;
import java.util.Map;

/**
 * Each constant carries the int code that GEDI_KMS_e_KEYTYPE.valueOf expects.
 */
public enum KeyType
{
	 DES(0), // DES key type.
	 TDES(1), // Triple DES key type.
	 DUKPT_DES(2), // DUKPT DES key type.
	 DUKPT_TDES(3);// DUKPT Triple DES key type.

	 public int value;
	 public static Map valuesByCode = new HashMap();

	 /**
	  * Builds the code-to-constant map once when the class loads. The int keys are boxed to
	  * Integer.
	  */
	 static 
	 {
		  for (KeyType aE : KeyType.values())
		  {
			  valuesByCode.put(aE.value, aE);
		  }
	 }

	 private KeyType(int value) 
	 {
	  this.value = value;
	 }

	 public static KeyType valueOf(int value) 
	 {
	  // The int is boxed, so it matches the Integer keys. An unknown code such as 4 gives null.
	  return (KeyType) valuesByCode.get(value);
	 }

	 public int getValue() 
	 {
	  return value;
	 }
}
