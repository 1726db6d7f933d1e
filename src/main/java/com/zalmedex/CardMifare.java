package com.zalmedex;

import android.nfc.tech.MifareClassic;

import java.io.IOException;

/**
 * Mifare card operation packaging. <br>
 * First you need to call the authenticateSectorWithKeyA/B method to certify according
 * to the sector to which the block belongs. Then, read the block data block through
 * the readBlock method. And write the block data block through the writeBlock method.
 */
public class CardMifare {
	MifareClassic _card;
	/**
	 * Constructor
	 * @param mfc The card object
	 */
	public CardMifare(MifareClassic mfc){
		_card = mfc;
	}
	/**
	 * Reconnect card
	 * @return success or not
	 * @throws IOException
	 */
	public boolean RetryConnect() throws IOException {
		boolean isConnect = false;
		for(int i = 0; i < 2; i++){
			isConnect = _card.isConnected();
			if(isConnect == true){
				break;
			}
			_card.connect();
		}
		return  isConnect;
	}
	/**
	 * Get the sector corresponding to the block
	 * @param blockIndex Block location
	 * @return Sector location
	 */
	public int blockToSector(int blockIndex){
		return _card.blockToSector(blockIndex);
	}
	/**
	 * Get the first block corresponding to the sector
	 * @param sectorIndex sector location
	 * @return block location
	 */
	public int sectorToBlock(int sectorIndex){
		return _card.sectorToBlock(sectorIndex);
	}
	/**
	 * Read block
	 * @param blockIndex Block location
	 * @return Data
	 * @throws IOException
	 */
	public byte[] readBlock(int blockIndex) throws IOException {
		if(RetryConnect()) {
			return _card.readBlock(blockIndex);
		}
		return new byte[]{};
	}
	/**
	 * Write block
	 * @param blockIndex block position
	 * @param data Data
	 * @return Operation success or failure
	 * @throws IOException
	 */
	public int writeBlock(int blockIndex,byte[] data) throws IOException {
		// Returns 0 after the write. Card errors surface as IOException, not as -1.
		if(RetryConnect()) {
			_card.writeBlock(blockIndex, data);
			return 0;
		}
		return -1;
	}
	/**
	 * Authentication
	 * @param sectorIndex sector position
	 * @param key password
	 * @return Certificate success or failure
	 * @throws IOException
	 */
	public boolean authenticateSectorWithKeyA(int sectorIndex,byte[] key) throws IOException {
		if(RetryConnect()) {
			return _card.authenticateSectorWithKeyA(sectorIndex, key);
		}
		return false;
	}
	/**
	 * Authentication
	 * @param sectorIndex sector position
	 * @param key Password
	 * @return Certificate success or failure
	 * @throws IOException
	 */
	public boolean authenticateSectorWithKeyB(int sectorIndex,byte[] key) throws IOException {
		if(RetryConnect()) {
			return _card.authenticateSectorWithKeyB(sectorIndex, key);
		}
		return false;
	}

	/**
	 * Initialize a block as a wallet
	 * @param blockIndex Block position
	 * @return
	 */
	public boolean initWallet(int blockIndex) {

		try {
			if (!RetryConnect()) {
				return false;
			}

			// Builds a value block, starting at value 0. The value goes in bytes 0-3
			// (little-endian), its inverse in 4-7 and a copy in 8-11. The block address goes in
			// bytes 12 and 14, with its inverse in 13 and 15.
			byte[] ss= new byte[16];
			int cc=0;
			// Only the low 8 bits of blockIndex are stored as the address.
			byte addr = (byte) blockIndex;
			ss[15]= (byte) ~addr;
			ss[14] = addr;
			ss[13]= (byte) ~addr;
			ss[12] = addr;

			ss[11]= (byte) ((cc >> 24) & 0xFF );
			ss[10]= (byte) ((cc >> 16) & 0xFF );
			ss[9]= (byte) ((cc >> 8) & 0xFF );
			ss[8]= (byte) ((cc >> 0) & 0xFF );

			ss[7]=(byte)~ss[11];
			ss[6]=(byte)~ss[10];
			ss[5]=(byte)~ss[9];
			ss[4]=(byte)~ss[8];

			ss[3]=ss[11];
			ss[2]=ss[10];
			ss[1]=ss[9];
			ss[0]=ss[8];

			writeBlock(blockIndex,ss);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Get the amount of the money block
	 * @param blockIndex
	 * @return
	 */
	public int getMoney(int blockIndex) throws IOException {
		int cc=0;
		if (!RetryConnect()) {
			return cc;
		}

		byte addr = (byte) blockIndex;

		byte ss[] = readBlock(blockIndex);

		// Any layout or address mismatch returns 0, so 0 stands for both an empty wallet and an
		// invalid or unreadable block.
		if ((ss.length != 16)) {
			return cc;
		} else if (ss[14] != addr) {
			return cc;
		} else if (ss[15] != ss[13] || ss[14] != ss[12]) {
			return cc;
		} else if (ss[3] != ss[11]) {
			return cc;
		} else if (ss[15] != (byte) ~ss[14]) {
			return cc;
		} else if (ss[3] != ss[11]) {
			return cc;
		} else if (ss[2] != ss[10]) {
			return cc;
		} else if (ss[1] != ss[9]) {
			return cc;
		} else if (ss[0] != ss[8]) {
			return cc;
		} else if (ss[7] != (byte) ~ss[11]) {
			return cc;
		} else if (ss[6] != (byte) ~ss[10]) {
			return cc;
		} else if (ss[5] != (byte) ~ss[9]) {
			return cc;
		} else if (ss[4] != (byte) ~ss[8]) {
			return cc;
		}


		// Little-endian, e.g. bytes 10 27 00 00 -> 0x2710 = 10000.
		cc = (ss[0]&0xff ) | (ss[1]&0xff) << 8 | (ss[2]&0xff) << 16 | (ss[3]&0xff) << 24;

		return cc;

	}

	/**
	 * Decrease recharge
	 * @param blockIndex
	 * @param cc
	 */
	public void decrement(int blockIndex, int cc) throws IOException {
		if (!RetryConnect()) {
			return;
		}
		// decrement and increment change only the card's internal register. transfer writes the
		// result back to the block; without it the block stays unchanged.
		_card.decrement(blockIndex, cc);
		_card.transfer(blockIndex);
	}

	/**
	 * Refill
	 * @param blockIndex
	 * @param cc
	 */
	public void increment(int blockIndex, int cc) throws IOException {
		if (!RetryConnect()) {
			return;
		}
		_card.increment(blockIndex, cc);
		_card.transfer(blockIndex);
	}

}
