// Stands in for the demo store, which is out of reach here: one order in memory and the pages
// that Demo.Spree uses. Start: java stubs/DemoStore.java PORT
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class DemoStore {
	static Map<String, Integer> products = Map.of("Ruby on Rails Tote", 1599);
	static Map<String, Integer> shipping = Map.of("UPS Ground", 500);
	/**
	 * One order is shared by every request and kept until the process ends; the real store keeps a
	 * separate order for each session.
	 */
	static Map<String, String> order = new LinkedHashMap<>();

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/", ex -> {
			var uri = ex.getRequestURI();
			// Keep the fields that a link or form sends in the order
			if (uri.getQuery() != null)
				for (String field : uri.getRawQuery().split("&"))
					order.put(field.split("=")[0], URLDecoder.decode(field.split("=", 2)[1], "UTF-8"));
			byte[] page = ("<title>Demo Store</title><div>Demo Store</div><div><div><div><div><div></div><div>" + page(uri.getPath())).getBytes();
			ex.sendResponseHeaders(200, page.length);
			ex.getResponseBody().write(page);
			ex.close();
		});
		server.start();
		System.out.println("Listening");
	}

	static String page(String path) {
		String text = "";
		switch (path) {
		case "/":
			for (String name : products.keySet())
				text += "<p><a href='/product?product=" + name + "'>" + name + "</a>";
			return text;
		case "/product":
			return "<form action=/cart><input id=quantity name=quantity><input id=add-to-cart-button type=submit>";
		case "/cart":
			return order.get("quantity") + " x " + order.get("product") + money(items()) + "<a id=checkout-link href=/checkout/registration>Checkout</a>";
		case "/checkout/registration":
			return "<div><div>Guest</div><div><form action=/checkout/address><p><input id=order_email name=email><p><input type=submit>";
		case "/checkout/address":
			for (String name : "firstname lastname address1 city zipcode phone".split(" "))
				text += "<p><input id=order_bill_address_attributes_" + name + " name=" + name + ">";
			return step("/checkout/delivery", "Bill address</div><div>" + text + "<p><select id=order_bill_address_attributes_state_id name=state><option>Michigan<option>Ohio</select>");
		case "/checkout/delivery":
			for (String name : shipping.keySet())
				text += "<input type=radio name=shipping value='" + name + "' checked>" + name + money(shipping.get(name));
			return step("/checkout/payment", text);
		case "/checkout/payment":
			int cost = shipping.get(order.get("shipping"));
			return String.join(" ", order.values()) + "<p>Items" + money(items()) + "Shipping" + money(cost) + "Total" + money(items() + cost);
		}
		return text;
	}

	static String step(String next, String fields) {
		return "<div><form action=" + next + "><div>" + fields + "</div><div><input type=submit>";
	}

	static int items() {
		return products.get(order.get("product")) * Integer.parseInt(order.get("quantity"));
	}

	static String money(int cents) {
		return String.format(" $%.2f<p>", cents / 100.0);
	}
}
