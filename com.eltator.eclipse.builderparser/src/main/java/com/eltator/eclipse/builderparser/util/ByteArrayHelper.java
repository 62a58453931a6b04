package com.eltator.eclipse.builderparser.util;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * Provides helper methods which can be used when dealing with byte[]s. 
 *
 */
public class ByteArrayHelper {	
	/**
	 * Defines a common way to copy bytes from one array to another 
	 * 
	 * @param source 		- The source where the bytes will be copied.
	 * @param sourceStartPos- The  starting position where to begin on the source.
	 * @param bytesToCopy 	- The number of bytes that will be copied.
	 * @param destination 	- The destination where the byte will be copied.
	 * @param destStartPos 	- The start position on the destination.
	 */
	public static void byteCopy(byte[] source, int sourceStartPos, int bytesToCopy, byte[] destination, int destStartPos){
		System.arraycopy(source, sourceStartPos, destination, destStartPos, bytesToCopy);
	}
	
	/**
	 * Defines a common way to copy the entire byte array. 
	 * 
	 * @param source - Defines where the bytes are being copied from.
	 * @param dest 	 - Defines where the source will be copied to. 
	 */
	public static void byteCopy(byte[] source, byte[] dest){
		// dest must be at least source.length long; an empty source copies nothing.
		System.arraycopy(source, 0, dest, 0, source.length);
	}
	
	
	/**
	 * Defines a common way to copy bytes to fix the length of the destination array. If 
	 * the data in the source is more than the length of the fixed destination array 
	 * boundry, then the overflow bytes starting at sourceStartPos + length are not copied.
	 * If the data remaining in the source array after sourceStartPos is less than length
	 * then the rest is filled with the fillvalue.
	 *  
	 * @param source 		The array that will be copied.
	 * @param sourceStartPos The offset in the source array from where to copy.
	 * @param destination 	The array that will be copied to.
	 * @param destStartPos   The offset in the destination array to where the source bytes will go.
	 * @param length		The length of the fixed destination array.
	 * @param fillValue 	The value to use to fill the destination array if more space than the source for the end of the field.
	 */
	public static void byteCopyFixedLength(byte[] source, int sourceStartPos, byte[] destination, int destStartPos, int length, byte fillValue){
		
		// sourceStartPos must not exceed source.length, or this is negative and the copy below
		// throws.
		int remainingLength = source.length - sourceStartPos;
		if(remainingLength >= length){
			System.arraycopy(source, sourceStartPos, destination, destStartPos, length);
		}else{
			// Example: source length 10, sourceStartPos 7, length 5 gives remainingLength 3, so 3
			// bytes are copied and the last 2 destination bytes get fillValue.
			System.arraycopy(source, sourceStartPos, destination, destStartPos, remainingLength);
			Arrays.fill(destination, destStartPos + remainingLength,  destStartPos + length, fillValue);
		}
	}
	
	/**
	 * Defines a common way to copy the bytes from one array to another.
	 * 
	 * @param source - The source where the bytes will be copied.
	 * @param sourceStartPos - The starting location in the source.
	 * @param bytesToCopy	- The number of bytes to copy.
	 * 
	 * @return byte[] - Returns the cloned bytes. 
	 */
	public static byte[] cloneBytes(byte[] source, int sourceStartPos, int bytesToCopy){
		byte[] bytes = null;
		
		// Returns null, not an empty array, when bytesToCopy is zero or negative.
		if(bytesToCopy > 0){
			bytes = new byte[bytesToCopy];
			System.arraycopy(source, sourceStartPos, bytes, 0, bytesToCopy);
		}
		
		return bytes;
	}
	
	
	/**
	 * Defines a method to write an int 4 bytes into the destination array.
	 *
	 * @param value - The value that will be converted to store in the array.
	 * @param destination - The destination where the bytes will be stored.
	 * @param destStartPos - The starting location in the destination array.
	 */
	public static void writeInt(int value, byte[] destination, int destStartPos){
		// toByteArray yields the shortest big-endian two's-complement form, which is 1 to 4 bytes
		// for any int.
		BigInteger integer = new BigInteger(String.valueOf(value));
		byte[] bArray = integer.toByteArray();
		
		// Shorter forms are right-aligned in the 4 bytes. Example: 255 gives {0x00, 0xFF}, written
		// as 00 00 00 FF; -1 gives {0xFF}, written as FF FF FF FF.
		if(bArray.length <4){
			// Sign-extend so negative values keep their two's complement form
			byte padding = (byte) (value < 0 ? 0xFF : 0);
			int i;
			for(i = 0; i< (4 -bArray.length); i++){
				destination[destStartPos + i] = padding;
			}
			byteCopy(bArray, 0, bArray.length, destination, destStartPos + i);
		}else{
			// An int never needs more than 4 bytes, so this copies the whole form.
			byteCopy(bArray, 0, 4, destination, destStartPos);
		}
	}
	
	/**
	 * Reads an integer from the source byte[] as an four byte datatype.
	 * 
	 * @param source - The source where the bytes will be read from.
	 * @param sourceStartPos - The starting location in the source.
	 * @return int - The value stored in the byte array.
	 */
	public static int readInt(byte[] source, int sourceStartPos){
		// Reads the same big-endian two's-complement layout writeInt produces, so the two
		// round-trip; source needs 4 bytes from sourceStartPos.
		BigInteger bi = new BigInteger(cloneBytes(source, sourceStartPos, 4));
		return bi.intValue();
	}
	
	/**
	 * Fills the array with the fill value
	 * @param source 
	 * @param fillByte
	 */
	public static void fill(byte[] source, byte fillByte){
		Arrays.fill(source, fillByte);
	}
	
	/**
	 * Fills length bytes of the array, starting at sourceStartPos, with the fill value
	 * @param source
	 * @param fillByte
	 * @param sourceStartPos
	 * @param length
	 */
	public static void fill(byte[] source, byte fillByte, int sourceStartPos, int length){
		// length counts bytes, so the end index passed here is exclusive.
		Arrays.fill(source, sourceStartPos, (sourceStartPos + length), fillByte);
	}
}
