/*
 * Produces an MD5 hex digest of a string and random groups of digits for serial numbers.
 */
package com.melvenix.camera.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Random

class NumUtils {

    companion object {

        fun MD5(sourceStr:String):String {
            var result = ""
            try {
                val md = MessageDigest.getInstance("MD5")
                // Kotlin's toByteArray encodes the string as UTF-8.
                md.update(sourceStr.toByteArray())
                val b = md.digest()
                var i:Int
                val buf = StringBuffer("")
                for (offset in b.indices) {
                    i = b[offset].toInt()
                    // Bytes are signed, so adding 256 turns -1 into 255. Values below 16 get a
                    // leading zero, which keeps two hex digits per byte and 32 characters in all.
                    if (i < 0) i += 256
                    if (i < 16) buf.append("0")
                    buf.append(Integer.toHexString(i))
                }
                result = buf.toString()
            } catch (e:NoSuchAlgorithmException) {
                // If MD5 is unavailable, the exception is printed and result stays empty.
                println(e)
            }
            return result
        }

        //生成每组字符串
        fun _randomBit(len:Int): String{
            var text = ""
            for (i in 0 until len) {
                // The first digit comes from 1-9, so a group never starts with 0. For example, len
                // 4 gives a value from 1000 to 9999, and len 0 gives an empty string. A new Random
                // is created for each digit.
                text += if (i == 0) {
                    "123456789"[Random().nextInt(9)].toString()
                }else{
                    "0123456789"[Random().nextInt(10)]
                }
            }
            return text
        }
        //生成随机序列号
        fun createSerialNumber():String{
            // Three four-digit groups joined by hyphens, 14 characters in all.
            return _randomBit(4)+"-"+_randomBit(4)+"-"+_randomBit(4)
        }

        fun createSerialNumberList():List<String>{
            // The groups are returned unjoined, and unlike createSerialNumber the middle group has
            // three digits.
            return listOf(_randomBit(4),_randomBit(3),_randomBit(4))
        }


    }
}
