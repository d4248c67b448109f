/*
 * Drives Chrome through a storefront checkout: it opens the site, puts five of one product in the
 * cart, enters an email and billing address, then submits two more checkout forms and quits. The
 * driver path, extra Chrome switches and start URL come from system properties, each with a
 * default. Every lookup waits up to the implicit timeout, and a missing element throws and stops
 * main.
 */
package Demo;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.support.ui.Select;

public class Spree {
	public static void main(String args[])
	{
		// Re-setting the property to its own value keeps any -D override and falls back to the
		// bundled path otherwise; it must run before the ChromeDriver is created.
		System.setProperty("webdriver.chrome.driver",System.getProperty("webdriver.chrome.driver","D://Demo//chromedriver_win32//chromedriver.exe"));

		// Extra Chrome switches from chrome.args
		ChromeOptions options = new ChromeOptions();
		String chromeArgs = System.getProperty("chrome.args", "");
		// Splitting on single spaces turns "--headless --incognito" into two switches, while an
		// empty value adds none.
		if (!chromeArgs.isEmpty()) options.addArguments(chromeArgs.split(" "));
		WebDriver driver = new ChromeDriver(options);
		// Wait for each next page
		driver.manage().timeouts().implicitlyWait(java.time.Duration.ofSeconds(10));

		driver.get(System.getProperty("spree.url", "https://demosite.appvance.com/"));

		//Get the title of the page
		String title = driver.getTitle();
		System.out.println(title);

		//Select a product and specify the quantity
		WebElement tote = driver.findElement(By.linkText("Ruby on Rails Tote"));
		tote.click();

		WebElement quantity = driver.findElement(By.id("quantity"));
		// Clearing first makes the field read 5 instead of appending to its prefilled value.
		quantity.clear();
		quantity.sendKeys("5");
		WebElement add = driver.findElement(By.id("add-to-cart-button"));
		add.click();

		// Go to checkout
		WebElement check = driver.findElement(By.id("checkout-link"));
		check.click();

		//Enter Email
		WebElement email = driver.findElement(By.id("order_email"));
		email.sendKeys("alex@doe.example");

		//Proceed to the next page
		driver.findElement(By.xpath("html/body/div[2]/div/div/div/div[2]/div/div[2]/form/p[2]/input")).click();

		//Enter Billing details
		WebElement fname = driver.findElement(By.id("order_bill_address_attributes_firstname"));
		fname.sendKeys("alex");
		System.out.println("Enter Billing details");
		WebElement lname = driver.findElement(By.id("order_bill_address_attributes_lastname"));
		lname.sendKeys("doe");

		WebElement add1 = driver.findElement(By.id("order_bill_address_attributes_address1"));
		add1.sendKeys("42 sample road");

		WebElement city = driver.findElement(By.id("order_bill_address_attributes_city"));
		city.sendKeys("flint");

		WebElement stat = driver.findElement(By.id("order_bill_address_attributes_state_id"));
		Select state = new Select(stat);
		// The option text must match exactly.
		state.selectByVisibleText("Michigan");

		WebElement zip = driver.findElement(By.id("order_bill_address_attributes_zipcode"));
		zip.sendKeys("48546");

		WebElement phone = driver.findElement(By.id("order_bill_address_attributes_phone"));
		phone.sendKeys("5555550100");

		// Absolute XPaths tie these clicks to the exact page layout.
		driver.findElement(By.xpath("html/body/div[2]/div/div/div/div[2]/div[1]/form/div[3]/input")).click();

		driver.findElement(By.xpath("html/body/div[2]/div/div/div/div[2]/div[1]/form/div[2]/input")).click();

		System.out.println("Completed Testcase");
		driver.quit();
	}

}
