/*
 * Holds an HTML helper that returns an empty string for any input, plus a main that only builds a
 * sample HTML string in a local variable.
 */
package utils;

public class ManejoStringHTML 
{
	public static String extractoHTML(String html, int limite)
	{
		String resultado_de_la_limpieza = "";
		
		
		
		return resultado_de_la_limpieza;
	}
	
	public static void main(String [] args)
	{
		String html="<p>An <a href='http://example.com/'><b>example</b></a> link.</p>";
		
		// Overwrites the first sample; the next two lines append blocks that differ only in their
		// final digit.
		html = "<strong>Lorem ipsum ad his scripta blandit partiendo,eum fastidii accumsan euripidis in,eum liber hendrerit an.1</strong>";
		html += "<strong>Lorem ipsum ad his scripta blandit partiendo,eum fastidii accumsan euripidis in,eum liber hendrerit an.2</strong>";
		html += "<strong>Lorem ipsum ad his scripta blandit partiendo,eum fastidii accumsan euripidis in,eum liber hendrerit an.3</strong>";
	}
	
	
}
