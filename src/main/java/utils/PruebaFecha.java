/*
 * Computes the gap between two fixed timestamps, split into seconds, minutes, hours and days, and
 * offers an integer absolute value.
 */
package utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PruebaFecha {

	public static void main(String[] args) {
		PruebaFecha prueba = new PruebaFecha();
	}

	public void diferenciaFechas() {

		String dateStart = "20/04/10 09:29:58";
		String dateStop = "20/05/30 09:33:43";

		// HH converts hour in 24 hours format (0-23), day calculation
		SimpleDateFormat format = new SimpleDateFormat("yy/MM/dd HH:mm:ss");

		Date d1 = null;
		Date d2 = null;

		try {
			d1 = format.parse(dateStart);
			d2 = format.parse(dateStop);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// in milliseconds
		long diff = d2.getTime() - d1.getTime();

		// Seconds and minutes are remainders within the next larger unit, while hours and days are
		// whole totals; a gap of 50 days 3 min 45 s gives 45, 3, 1200 and 50.
		long diffSeconds = diff / 1000 % 60;
		long diffMinutes = diff / (60 * 1000) % 60;
		long diffHours = diff / (60 * 60 * 1000);
		long diffDia = diff / (24 * 60 * 60 * 1000);
		System.out.println("Time in seconds: " + diffSeconds + " seconds.");
		System.out.println("Time in minutes: " + diffMinutes + " minutes.");
		System.out.println("Time in hours: " + diffHours + " hours.");
		System.out.println("Time in days: " + diffDia + " days.");
	}
	
	/** Devuelve el valor absoluto de un numero. */
	public static int abs(int numero) {
		// Zero and negatives are negated; Integer.MIN_VALUE negates to itself by overflow.
		return (numero > 0) ? numero : -numero;
	}

}
