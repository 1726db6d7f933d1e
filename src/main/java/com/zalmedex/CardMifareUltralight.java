/*
 * Wraps an Android MifareUltralight tag object in a field that other code in this package can
 * reach.
 */
package com.zalmedex;

import android.nfc.tech.MifareUltralight;

/**
 * Mifare Ultralight card operation packaging.
 */
public class CardMifareUltralight {
	MifareUltralight _card;
	/**
	 * Constructor
	 * @param mfu The card object
	 */
	public CardMifareUltralight(MifareUltralight mfu){
		_card = mfu;
	}
}
