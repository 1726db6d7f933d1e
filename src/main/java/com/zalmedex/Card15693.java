/*
 * Wraps an NfcV tag and sends it hand-built frames that carry the tag's 8-byte ID from offset 2.
 * Block and AFI methods build their frames inline and reduce the reply to a status code or data
 * bytes. The EAS and password methods build frames with EasApi and send them as hex text through
 * sendRecv. Each of those first runs SetPassword, which fetches a random number and then sends the
 * password masked with it. Intermediate results pass through shared fields (ret, data, ret_tran,
 * uid and the random values). Because of this, calls on one instance must not overlap, and code
 * that reads ret_tran sees the reply to the most recent sendRecv.
 */
package com.zalmedex;

import android.nfc.tech.NfcV;
import android.util.Log;

import java.io.IOException;
import java.util.Arrays;

public class Card15693 {
	public NfcV _card;
	private byte[] _uid;
	/**
	 * Both codes are ints above 127, so they never equal a status taken from a reply byte, which
	 * widens to -128..127.
	 */
	final int ERROR_DATA_LENGTH = 0xFE;
	final int ERROR_CONNECT_CARD_FAILED = 0xFF;

	public Card15693(NfcV card){
		_card = card;
		// Every command copies 8 bytes of this ID, so a shorter ID makes those copies throw.
		_uid = card.getTag().getId();
	}
	/**
	 * Checks the connection up to twice and connects between checks. When a disconnected tag
	 * connects on the first try, the second check sees it and the method returns true. A failed
	 * connect throws IOException to the caller.
	 */
	private boolean RetryConnect() throws IOException {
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


	//获取指定块
	public byte[] ReadBlock(byte block_no) throws IOException{
		// A reply whose first two bytes are both zero yields the 4 data bytes that follow. Any
		// other reply, or no connection, gives an empty array.
		if(RetryConnect()) {
			byte[] read_block_cmd = new byte[]{0x60, 0x20, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
			System.arraycopy(_uid, 0, read_block_cmd, 2, 8);
			read_block_cmd[10] = block_no;
			byte[] ret_tran = _card.transceive(read_block_cmd);
			byte[] tmp = new byte[4];
			if (ret_tran[0] == 0 && ret_tran[1] == 0) {
				System.arraycopy(ret_tran, 2, tmp, 0, 4);
				return tmp;
			}
		}
		return new byte[]{};
	}

	/**
	 * ret and data are scratch fields shared by all EAS methods and overwritten on each call.
	 */
	private String ret;
	private byte[] data;
	//获取给定的块数量等信息  AFI
	public String getInfoRmation() throws IOException{
		if(RetryConnect()) {
			byte[] read_info_cmd = new byte[]{ 0x22,0x2b,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00};
			System.arraycopy(_uid, 0, read_info_cmd, 2, 8);
			byte[] ret_tran = _card.transceive(read_info_cmd);
			byte[] tmp = new byte[1];
			// Byte 11 of a successful reply is taken as the AFI and returned as two lowercase hex
			// digits, e.g. 0x07 -> "07"; an error reply gives "[]" like a failed connect.
			if (ret_tran[0] == 0 && ret_tran.length > 11) {
				tmp[0] = ret_tran[11];
				AFI=printHexString(tmp);
				return AFI;
			}
		}
		return Arrays.toString(new byte[]{});
	}
	private String AFI;
	/**
	 * The result is 0 on success. Otherwise it is the second reply byte as the error code, or the
	 * lone first byte when the reply has only one byte. For example, the reply {0x01, 0x0F} gives
	 * 15.
	 */
	public int WriteAFI(byte AFI_data) throws IOException{
		if(RetryConnect()) {
			byte[] write_AFI_cmd = new byte[]{0x60, 0x27, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
			System.arraycopy(_uid, 0, write_AFI_cmd, 2, 8);
			write_AFI_cmd[10] = AFI_data;
			byte[] ret_tran = _card.transceive(write_AFI_cmd);
			if (ret_tran[0] == 0x00) {
				return ret_tran[0];
			} else if (ret_tran.length > 1) {
				return ret_tran[1];
			} else {
				return ret_tran[0];
			}
		}
		// The same 0xFF mapping and status rule apply to LockAFI, WriteBlock and LockBlock.
		return ERROR_CONNECT_CARD_FAILED;
	}
	//锁定AFI
	public int LockAFI() throws IOException{
		if(RetryConnect()) {
			byte[] Lock_AFI_cmd = new byte[]{0x60, 0x28, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
			System.arraycopy(_uid, 0, Lock_AFI_cmd, 2, 8);
			byte[] ret_tran = _card.transceive(Lock_AFI_cmd);
			if (ret_tran[0] == 0x00) {
				return ret_tran[0];
			} else if (ret_tran.length > 1) {
				return ret_tran[1];
			} else {
				return ret_tran[0];
			}
		}
		return ERROR_CONNECT_CARD_FAILED;
	}
	public int WriteBlock(byte block_no,byte[] block_data) throws IOException{
		// Data must be exactly 4 bytes, and this is checked before any connection is made. A null
		// array or a 16-byte array returns 0xFE without touching the tag.
		if(! (block_data != null && block_data.length == 4))
		{
			return ERROR_DATA_LENGTH;
		}
		if(RetryConnect()) {
			// The frame is 15 bytes: 2 header bytes, the 8-byte ID, the block number at index 10
			// and the data at indexes 11 to 14.
			byte[] write_block_cmd = new byte[]{0x60, 0x21, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
			System.arraycopy(_uid, 0, write_block_cmd, 2, 8);
			write_block_cmd[10] = block_no;
			System.arraycopy(block_data, 0, write_block_cmd, 11, 4);
			byte[] ret_tran = _card.transceive(write_block_cmd);
			if (ret_tran[0] == 0x0) {
				return ret_tran[0];
			} else if (ret_tran.length > 1) {
				return ret_tran[1];
			}
			else {
				return ret_tran[0];
			}
		}
		return ERROR_CONNECT_CARD_FAILED;
	}
	public int LockBlock(byte block_no) throws IOException{
		if(RetryConnect()) {
			byte[] Lock_block_cmd = new byte[]{0x60, 0x22, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
			System.arraycopy(_uid, 0, Lock_block_cmd, 2, 8);
			Lock_block_cmd[10] = block_no;
			byte[] ret_tran = _card.transceive(Lock_block_cmd);
			if (ret_tran[0] == 0x00) {
				return ret_tran[0];
			} else if (ret_tran.length > 1) {
				return ret_tran[1];
			} else {
				return ret_tran[0];
			}
		}
		return ERROR_CONNECT_CARD_FAILED;
	}
	/**
	 * Holds the raw reply from the last sendRecv; EasAlarm and GetRandomNumber read it after their
	 * sends.
	 */
	byte[] ret_tran;
	/**
	 * Takes a frame as hex text and returns "0" when the reply starts with a zero byte, or else
	 * the whole reply as hex. Transceive failures come back as the exception message. Without a
	 * connection the result is "255". Only a failing connect still throws IOException.
	 */
	public String sendRecv(String data) throws IOException{
		if(RetryConnect()) {
			byte[] tmp = ByteUtils.HexString2Bytes(data);
			try {
				ret_tran = _card.transceive(tmp);
				Log.e("15693",ByteUtils.Bytes2HexString(ret_tran,ret_tran.length));
				if (ret_tran[0] == 0x00) {
					// String.valueOf of the byte 0 is "0", which is the success marker every EAS
					// method tests for.
					return String.valueOf(ret_tran[0]);
				} else if (ret_tran.length > 1) {
					ByteUtils.Bytes2HexString(ret_tran, ret_tran.length);
					return ByteUtils.Bytes2HexString(ret_tran,ret_tran.length);
				} else {
					return ByteUtils.Bytes2HexString(ret_tran, ret_tran.length);
				}
			}catch (Exception e){
				Log.e("15693","异常"+e.getMessage());
				return e.getMessage();
			}
		}
		return "255";
	}
	/**
	 * 1.1. 设置EAS标志位
	 * @param Uid
	 * @param Password
	 * @return
	 */
	public String SetEas(String Uid,String Password)  {
		// Like ResetEas, LockEas, PasswordProtectEas and WritePassword, this sends its command
		// only when SetPassword returns "0". Otherwise it returns SetPassword's text, which may be
		// a hex error reply, the random-number failure text, an exception message or "255".
		try {
			ret="0";
			ret = SetPassword(Uid,Password);//设置密码
			if (!ret.equals(null)&&ret.equals("0")){
				data = EasApi.Nxp_SET_EAS(ByteUtils.HexString2Bytes(Uid));
				ret=sendRecv(ByteUtils.Bytes2HexString(data,data.length));
				return ret;
			}

		} catch (IOException e) {
			e.printStackTrace();
			return e.getMessage();
		}
		return ret;
	}
	/**
	 * 1.2  Reset EAS backs to default EAS state.
	 * @param Password
	 * @return
	 */
	public String ResetEas(String Uid,String Password)  {
		try {
			ret = SetPassword(Uid,Password);//设置密码
			if (!ret.equals(null)&&ret.equals("0")){
				data = EasApi.Nxp_RESET_EAS(ByteUtils.HexString2Bytes(Uid));
				ret=sendRecv(ByteUtils.Bytes2HexString(data,data.length));
				return ret;
			}

		} catch (IOException e) {
			e.printStackTrace();
			return e.getMessage();
		}
		return ret;
	}
	/**
	 * 1.3  Lock EAS state we can not change back
	 * @param Password
	 * @return
	 */
	public String LockEas(String Uid,String Password)  {
		try {
			ret = SetPassword(Uid,Password);//设置密码
			if (!ret.equals(null)&&ret.equals("0")){
				data = EasApi.Nxp_LOCK_EAS(ByteUtils.HexString2Bytes(Uid));
				ret=sendRecv(ByteUtils.Bytes2HexString(data,data.length));
				return ret;
			}

		} catch (IOException e) {
			e.printStackTrace();
			return e.getMessage();
		}
		return ret;
	}
	/**
	 * 1.4  EAS_ALARM command is to read EAS state of requested card.
	 * 如果返回0x00表示没有开启防盗功能，返回0x01、0x02...... 0xFF表示以开启。
	 * @return 1.4
	 */
	public String EasAlarm(String Uid,String Password)  {
		try {
			ret = SetPassword(Uid,Password);//设置密码
			if (!ret.equals(null)&&ret.equals("0")){
				data = EasApi.Nxp_EAS_ALARM(ByteUtils.HexString2Bytes(Uid));
				ret=sendRecv(ByteUtils.Bytes2HexString(data,data.length));
				// On success the "0" marker is replaced by the full hex reply, so the caller sees
				// the EAS state bytes.
				if(ret.equals("0")) {
					ret =  ByteUtils.Bytes2HexString(ret_tran,ret_tran.length);
				}
			}

		} catch (IOException e) {
			e.printStackTrace();
			return e.getMessage();
		}
		return ret;
	}
	/**
	 * 1.5 Password Protect EAS state.
	 * @param Uid
	 * @param Password
	 * @return
	 */
	public String PasswordProtectEas(String Uid,String Password)  {
		try {
			ret = SetPassword(Uid,Password);//设置密码
			if (!ret.equals(null)&&ret.equals("0")){
				data = EasApi.Nxp_PASSWORD_PROTECT_EAS(ByteUtils.HexString2Bytes(Uid));
				ret=sendRecv(ByteUtils.Bytes2HexString(data,data.length));
				return ret;
			}

		} catch (IOException e) {
			e.printStackTrace();
			return e.getMessage();
		}
		return ret;
	}
	/**
	 * 1.6 Write Password
	 * @param Uid
	 * @param Password
	 * @param NewPassword
	 * @return
	 */
	public String WritePassword(String Uid,String Password,String NewPassword)  {
		try {
			ret = SetPassword(Uid,Password);//设置密码
			if (!ret.equals(null)&&ret.equals("0")){
				data = EasApi.Nxp_WRITE_PASSWORD(ByteUtils.HexString2Bytes(Uid), ByteUtils.HexString2Bytes(NewPassword));
				ret=sendRecv(ByteUtils.Bytes2HexString(data,data.length));
				return ret;
			}

		} catch (IOException e) {
			e.printStackTrace();
			return e.getMessage();
		}
		return ret;
	}
	/**
	 * 1.7 Lock Password
	 * @param Uid
	 * @param Password
	 * @param
	 * @return
	 */
	public String LockPassword(String Uid,String Password)  {
		try {
			ret = SetPassword(Uid,Password);//设置密码
			if (!ret.equals(null)&&ret.equals("0")){
				data = EasApi.Nxp_LOCK_PASSWORD(ByteUtils.HexString2Bytes(Uid));
				ret=sendRecv(ByteUtils.Bytes2HexString(data,data.length));
				return ret;
			}

		} catch (IOException e) {
			e.printStackTrace();
			return e.getMessage();
		}
		// Here a failed SetPassword is reported as "-1", not as the text that SetPassword
		// returned.
		return "-1";
	}

	/**
	 * 1.8  GET RANDOM NUMBER
	 * @param uid
	 * @return
	 */
	public String GetRandomNumber(byte[] uid){
		// The frame is sent as hex through sendRecv. Every failure, including "255" from a missing
		// connection, returns text with the fixed failure prefix that SetPassword looks for.
		data = EasApi.Nxp_GET_RANDOM_NUMBER(uid);
		try {
			ret=sendRecv(ByteUtils.Bytes2HexString(data,data.length));
			if (!ret.equals(null)&&ret.equals("0")){
				// Characters 2 to 5 of the hex reply: with two digits per byte, these are the two
				// bytes after the status byte.
				return ret=ByteUtils.Bytes2HexString(ret_tran,ret_tran.length).substring(2,6);
			}else
				return "获取随机数失败!";
		} catch (IOException e) {
			e.printStackTrace();
			return "获取随机数失败!"+"ERRO:"+e.getMessage();
		}
	}

	/**
	 * Hold the last SetPassword inputs; random1 and random2 start empty and are refilled on each
	 * call.
	 */
	private byte[] uid;
	byte[] password;
	byte[] ran1;
	byte[] ran2;
	String random1="";
	String random2="";

	/**
	 * 1.9    SET PASSWORD
	 * @param Password
	 * @return
	 */
	public String SetPassword(String Uid,String Password) {
		try {
			uid = ByteUtils.HexString2Bytes(Uid);
			password = ByteUtils.HexString2Bytes(Password);
		    random1 =GetRandomNumber(uid);
		    // Both halves of the mask use the same random value, so for a 4-byte password the same
		    // 2 random bytes XOR bytes 0–1 and bytes 2–3.
		    random2=random1;
			ran1=ByteUtils.HexString2Bytes(random1);
			ran2=ByteUtils.HexString2Bytes(random2);
			// The failure prefix means no random value came back, so the failure text is returned
			// and no password frame is sent.
			if(!random1.contains("获取随机数失败!")) {
				data = EasApi.Nxp_SET_PASSWORD(uid, password, ran1, ran2);//设置密码
				ret=sendRecv(ByteUtils.Bytes2HexString(data,data.length));
				return ret;
			}else {
				return random1;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return e.getMessage();
		}
	}

	/**
	 * Masking with 0xFF keeps negative bytes positive, and single digits get a leading zero. For
	 * example, {(byte)0xA5, 0x07} gives "a507".
	 */
	private String printHexString(byte[] data) {
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            String hex = Integer.toHexString(data[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            s.append(hex);
        }
        return s.toString();
    }

}
