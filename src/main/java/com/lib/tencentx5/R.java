package com.lib.tencentx5;

public final class R {
		
	//NOT instantiable
	private R() {}	
}
