/*
 * Holds one nested attribute-ID string constant, reached as
 * AttrsConstants.value_2_0000048.value_1_0000223.
 */
package com.cydavio.scheduling.common.util;

public class AttrsConstants {

	public static final class value_2_0000048 {

		// 属性 ID
		public static final String value_1_0000223 = "1_0000223";

	}

}
