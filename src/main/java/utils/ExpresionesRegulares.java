/*
 * Rates a password with regular expressions and turns the rating into a yes/no check. validarClave
 * returns 0 for a rejected input, 1 for a single repeated character, and 2 to 4 by the mix of
 * character kinds found. validandoClaveSIAT accepts ratings 3 and 4. The remaining methods are
 * small standalone regex demonstrations.
 */
package utils;

import comun.ImprimirReportes;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpresionesRegulares {

	private String uncapitalize(String str)
	{
		// Callers pass at least 8 characters, so substring(0, 1) never fails on an empty string.
		return new StringBuffer(str.substring(0, 1).toLowerCase()).append(str.substring(1)).toString();
	}	

	private int validarClave(String valor_clave, String nombre_usuario)
	{
		int ok = 0;

		Pattern patron_LOWER = Pattern.compile("[a-z]");
		Pattern patron_UPPER = Pattern.compile("[A-Z]");
		Pattern patron_DIGIT = Pattern.compile("[0-9]");
		// Matches when the text holds two digits anywhere, not necessarily adjacent.
		Pattern patron_DIGITS = Pattern.compile("[0-9].*[0-9]");
		Pattern patron_SPECIAL = Pattern.compile("[^a-zA-Z0-9]");
		// Anchored at both ends, so it matches only when every character equals the first, e.g.
		// "aaaaaaaa" gives 1.
		Pattern patron_SAME = Pattern.compile("^(.)\\1+$");

		boolean lower = false;
		boolean upper = false;
		boolean digit = false;
		boolean digits = false;
		boolean special = false;	

		if ((valor_clave != null) && (!(valor_clave.compareTo("") == 0)) && (valor_clave.length() >= 8))
		{
			if ((nombre_usuario != null) && (!(nombre_usuario.compareTo("") == 0)))
			{
				// Quoting makes the password a literal, so the check is whether the lower-cased
				// password appears inside the lower-cased user name; a hit returns 0.
				Pattern patron_CLAVE = Pattern.compile(Pattern.quote(valor_clave.toLowerCase()));
				Matcher matcher = patron_CLAVE.matcher(nombre_usuario.toLowerCase());
				if (matcher.find())
				{
					return ok;
				}
			}
			
			Matcher matcher = patron_SAME.matcher(valor_clave);
			if (matcher.find())
			{
				ok = 1;
				return ok;
			}
			
			matcher = patron_LOWER.matcher(valor_clave);
			if (matcher.find())
			{
				lower = true;
			}

			// a capital first letter does not count as an uppercase character
			matcher = patron_UPPER.matcher(uncapitalize(valor_clave));
			if (matcher.find())
			{
				upper = true;
			}			
								
			matcher = patron_DIGIT.matcher(valor_clave);
			if (matcher.find())
			{
				digit = true;
			}
			
			matcher = patron_DIGITS.matcher(valor_clave);
			if (matcher.find())
			{
				digits = true;
			}

			matcher = patron_SPECIAL.matcher(valor_clave);
			if (matcher.find())
			{
				special = true;
			}			

			// Example "Abcdefg1": the capital A is ignored, leaving lower and one digit. No
			// level-4 case holds, so the result is 3 and it is accepted; "abcdefgh" gives 2 and is
			// rejected.
			if (((lower && upper && digit) ||
				 (lower && digits) ||
				 (upper && digits)) ||
				 special)
			{
				ok = 4;
			}
			else if ((lower && upper) ||
					 (lower && digit) ||
					 (upper && digit))
				 ok = 3;
			else 
				ok = 2;

		}	

		return ok;
	}
	
	public boolean validandoClaveSIAT(String valor_clave, String nombre_usuario)
	{
		if (this.validarClave(valor_clave, nombre_usuario) > 2)
			return true;
		return false;
	}
	
	public static void main(String[] args) 
	{
		new ExpresionesRegulares();
		Pattern patron_SAME = Pattern.compile("^(.)\\1+$");
		// The two q characters break the single-character run, so this prints "NO ENCONTRO".
		Matcher matcher = patron_SAME.matcher("///qq/////");
		if (matcher.find())
		{
			ImprimirReportes.ImprimirReporte("ENCONTRO");
		}
		else
		{
			ImprimirReportes.ImprimirReporte("NO ENCONTRO");
		}
		
		
	}
	
	private void ejemplo1(){
		Pattern p = Pattern.compile("a*b");
		
		// Each run of optional a's followed by b is replaced, giving "-manolo-manolo-manolo-".
		Matcher encaja = p.matcher("aabmanoloaabmanoloabmanolob");
		
		String resultado = encaja.replaceAll("-");

		ImprimirReportes.ImprimirReporte(resultado);
	}
	
	private void ejemplo2(){
		String input = "www.?regular.com";
		Pattern p = Pattern.compile("^.|^@");
		Matcher m = p.matcher(input);
		if ( m.find() ){
			System.err.println("Las direcciones email no empiezan por punto o @");
		}

		p = Pattern.compile("^www.");
		m = p.matcher(input);
		if ( m.find() ) {
			ImprimirReportes.ImprimirReporte("Los emails no empiezan por www");
		}
		p = Pattern.compile("@");
		m = p.matcher(input);
		if ( !m.find() ) {
			ImprimirReportes.ImprimirReporte("La cadena no tiene arroba");
		}

		p = Pattern.compile("[^A-Za-z0-9.@_-~#]+");
		m = p.matcher(input);
		StringBuffer crudesa = new StringBuffer();
		boolean resultado = m.find();
		boolean caracteresIlegales = false;
		// Each match outside the class is replaced with nothing, appendTail copies what follows
		// the last match, and the flag records whether anything was removed.
		while(resultado){
			caracteresIlegales=true;
			m.appendReplacement(crudesa, "");
			resultado = m.find();
		}
		m.appendTail(crudesa);
		input = crudesa.toString();

		if ( caracteresIlegales ) {
			ImprimirReportes.ImprimirReporte("La cadena contiene caracteres ilegales");
		}		
	}
}
