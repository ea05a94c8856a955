package com.renvanex.base.support;

import java.io.IOException;

/**
 * 数据包打包接口
 */
public interface DataPackable {
	/**
	 * 将数据打包进Packer
	 * @param packer
	 * @throws IOException
	 */
	void messagePack(DataPacker packer) throws IOException;
	
	/**
	 * 获取打包后大致的大小（字节数）
	 */
	int getPackSize();
}
