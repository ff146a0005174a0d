package kim.lang;

public class Decimal {

	private Decimal() {
	}

	public String getUS(String decimalEUR) {
		return decimalEUR.replace(',', '.');
	}
}
