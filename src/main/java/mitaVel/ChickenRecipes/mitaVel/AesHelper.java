// Plain stand-in: the request prefix is one of the code's hidden strings, which is not decoded
// here. decrypt() ignores its input and returns the "records.server" system property instead.
package mitaVel.ChickenRecipes.mitaVel;

/**
 * Stand-in for the request-prefix decryption; supplies the records server address.
 */
public final class AesHelper {
	private AesHelper() {
	}

	/**
	 * Every call returns a new instance; none of the arguments is kept, so decrypt's result does
	 * not depend on them.
	 */
	public static AesHelper create(String key, String salt, byte[] iv) {
		return new AesHelper();
	}

	/**
	 * Decodes nothing: returns the "records.server" system property (for example
	 * http://127.0.0.1:8089/records?), or "" when it is unset.
	 */
	public String decrypt(String encrypted) {
		// The property is read on every call, so an address set after create, as the tests' serve
		// does, is still picked up.
		return System.getProperty("records.server", "");
	}
}
