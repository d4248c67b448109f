/*
 * Runs Spree.main against a local store process on port 18080, then checks that the payment page
 * contains the expected order details as one space-separated string.
 */
package Demo;

import static org.junit.Assert.assertTrue;

import java.net.URL;
import org.junit.Test;

public class SpreeTest {
	@Test
	public void checkoutKeepsTheTypedOrder() throws Exception {
		Process store = new ProcessBuilder("java", "stubs/DemoStore.java", "18080").start();
		try {
			// Wait for the stand-in to listen
			store.getInputStream().read();
			System.setProperty("spree.url", "http://localhost:18080/");
			Spree.main(null);
			String order = new String(new URL("http://localhost:18080/checkout/payment").openStream().readAllBytes());
			assertTrue(order, order.contains("Ruby on Rails Tote 5 alex@doe.example alex doe 42 sample road flint 48546 5555550100 Michigan"));
		} finally {
			// Kills the store process even if the run or the assertion fails, which frees port
			// 18080.
			store.destroy();
		}
	}
}
