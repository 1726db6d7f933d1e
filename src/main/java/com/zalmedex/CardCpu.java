/*
 * Wraps an IsoDep tag and sends raw command bytes after making sure it is connected. The reply is
 * returned unchanged, or as an empty array when no connection is seen.
 */
package com.zalmedex;

import android.nfc.tech.IsoDep;

import java.io.IOException;
import java.util.Arrays;

public class CardCpu {
	IsoDep _card;
	public CardCpu(IsoDep isoDep ){
		_card = isoDep;
	}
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
	/**
	 * 数据交换
	 * @param send 用于发送
	 * @param len_send 要发送的指定长度
	 * @return
	 * @throws IOException
	 */
	public byte[] CpuSendCmd(byte[] send,int len_send) throws IOException {
		if(RetryConnect()) {
			// Only the first len_send bytes are sent. A larger len_send pads the frame with zero
			// bytes, and a negative one throws.
			byte[] send_cmd = Arrays.copyOf(send, len_send);
			return _card.transceive(send_cmd);
		}
		return new byte[]{};
	}

}
