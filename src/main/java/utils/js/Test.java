/*
 * Its main method Base64-encodes a fixed string, whose bytes come from the platform default
 * charset.
 */
package utils.js;

import java.util.Base64;

public class Test {

public static void main(String[] args){
    String originalInput = "test input";
    String encodedString = Base64.getEncoder().encodeToString(originalInput.getBytes());
}
}
