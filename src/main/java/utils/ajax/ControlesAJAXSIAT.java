/*
 * Builds an HTML captcha widget and checks a typed answer against it. getHTMLCaptcha picks a
 * random captcha number from 1 to 77 and stores it as a string in the HTTP session. It then emits
 * that number in a hidden field and uses it to name the image and audio files it links. The
 * fragment also holds a text box for the answer and a reload button that re-fetches the widget
 * over AJAX. controlCaptcha later takes a captcha number and the typed text and returns true only
 * if the text matches the VALORES_CAPTCHA constant for that number.
 */
package utils.ajax;

import comun.ImprimirReportes;
import comun.constantes.HTML5_ETIQUETAS;
import comun.constantes.PARAMETROS_PAGINAS;

import javax.servlet.http.HttpSession;

public class ControlesAJAXSIAT
{
	/**
	 * Relative URL of the AJAX page, ending in '?' so a caller can append a "name=value" query
	 * directly; the reload button appends RECARGAR_CAPTCHA + "=si" to it.
	 */
	public static String pagina_jsp_ajax="ajax/acciones-ajax-siat.jsp?";

	/**
	 * Returns true only when CAPTCHA_ELEGIDO is exactly one of the strings "1" to "77" and the
	 * upper-cased input equals that number's constant; every other case falls through to the final
	 * return false.
	 */
	public boolean controlCaptcha(String CAPTCHA_ELEGIDO, String VALOR_INGRESADO_CAPTCHA)
	{
		//si alguno de los datos de entrada viene null exito no es true.
		if(CAPTCHA_ELEGIDO == null || VALOR_INGRESADO_CAPTCHA == null)
			return false;
		
		// Only the typed value is upper-cased, and the constant is used as stored, so typed "abc"
		// is compared as "ABC".
		VALOR_INGRESADO_CAPTCHA=VALOR_INGRESADO_CAPTCHA.toUpperCase();
		
		// The chosen number is matched as a string with compareTo, not parsed, so "07", " 7" or
		// "0" match no branch and the method returns false.
		if(CAPTCHA_ELEGIDO.compareTo("1") == 0)
		{
			// Once a number branch is entered, a wrong answer skips every later else-if and
			// reaches return false; no other constant is tried.
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._1) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("2") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._2) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("3") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._3) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("4") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._4) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("5") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._5) == 0)
			{
				return true;
			}
		}

		else if(CAPTCHA_ELEGIDO.compareTo("6") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._6) == 0)
			{
				return true;
			}
		}

		else if(CAPTCHA_ELEGIDO.compareTo("7") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._7) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("8") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._8) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("9") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._9) == 0)
			{
				return true;
			}
		}

		else if(CAPTCHA_ELEGIDO.compareTo("10") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._10) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("11") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._11) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("12") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._12) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("13") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._13) == 0)
			{
				return true;
			}
		}

		else if(CAPTCHA_ELEGIDO.compareTo("14") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._14) == 0)
			{
				return true;
			}
		}

		else if(CAPTCHA_ELEGIDO.compareTo("15") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._15) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("16") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._16) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("17") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._17) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("18") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._18) == 0)
			{
				return true;
			}
		}

		else if(CAPTCHA_ELEGIDO.compareTo("19") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._19) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("20") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._20) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("21") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._21) == 0)
			{
				return true;
			}
		}

		else if(CAPTCHA_ELEGIDO.compareTo("22") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._22) == 0)
			{
				return true;
			}
		}

		else if(CAPTCHA_ELEGIDO.compareTo("23") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._23) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("24") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._24) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("25") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._25) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("26") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._26) == 0)
			{
				return true;
			}
		}

		else if(CAPTCHA_ELEGIDO.compareTo("27") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._27) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("28") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._28) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("29") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._29) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("30") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._30) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("31") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._31) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("32") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._32) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("33") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._33) == 0)
			{
				return true;
			}
		}

		else if(CAPTCHA_ELEGIDO.compareTo("34") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._34) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("35") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._35) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("36") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._36) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("37") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._37) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("38") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._38) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("39") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._39) == 0)
			{
				return true;
			}
		}

		else if(CAPTCHA_ELEGIDO.compareTo("40") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._40) == 0)
			{
				return true;
			}
		}

		else if(CAPTCHA_ELEGIDO.compareTo("41") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._41) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("42") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._42) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("43") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._43) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("44") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._44) == 0)
			{
				return true;
			}
		}	

		else if(CAPTCHA_ELEGIDO.compareTo("45") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._45) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("46") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._46) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("47") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._47) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("48") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._48) == 0)
			{
				return true;
			}
		}

		else if(CAPTCHA_ELEGIDO.compareTo("49") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._49) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("50") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._50) == 0)
			{
				return true;
			}
		}

		else if(CAPTCHA_ELEGIDO.compareTo("51") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._51) == 0)
			{
				return true;
			}
		}

		else if(CAPTCHA_ELEGIDO.compareTo("52") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._52) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("53") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._53) == 0)
			{
				return true;
			}
		}
		
		else if(CAPTCHA_ELEGIDO.compareTo("54") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._54) == 0)
			{
				return true;
			}
		}

		else if(CAPTCHA_ELEGIDO.compareTo("55") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._55) == 0)
			{
				return true;
			}
		}		

		else if(CAPTCHA_ELEGIDO.compareTo("56") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._56) == 0)
			{
				return true;
			}
		}

		else if(CAPTCHA_ELEGIDO.compareTo("57") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._57) == 0)
			{
				return true;
			}
		}		

		else if(CAPTCHA_ELEGIDO.compareTo("58") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._58) == 0)
			{
				return true;
			}
		}		

		else if(CAPTCHA_ELEGIDO.compareTo("59") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._59) == 0)
			{
				return true;
			}
		}		

		else if(CAPTCHA_ELEGIDO.compareTo("60") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._60) == 0)
			{
				return true;
			}
		}		

		else if(CAPTCHA_ELEGIDO.compareTo("61") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._61) == 0)
			{
				return true;
			}
		}		

		else if(CAPTCHA_ELEGIDO.compareTo("62") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._62) == 0)
			{
				return true;
			}
		}		

		else if(CAPTCHA_ELEGIDO.compareTo("63") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._63) == 0)
			{
				return true;
			}
		}		

		else if(CAPTCHA_ELEGIDO.compareTo("64") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._64) == 0)
			{
				return true;
			}
		}		

		else if(CAPTCHA_ELEGIDO.compareTo("65") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._65) == 0)
			{
				return true;
			}
		}		

		else if(CAPTCHA_ELEGIDO.compareTo("66") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._66) == 0)
			{
				return true;
			}
		}		

		else if(CAPTCHA_ELEGIDO.compareTo("67") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._67) == 0)
			{
				return true;
			}
		}		

		else if(CAPTCHA_ELEGIDO.compareTo("68") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._68) == 0)
			{
				return true;
			}
		}		

		else if(CAPTCHA_ELEGIDO.compareTo("69") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._69) == 0)
			{
				return true;
			}
		}		

		else if(CAPTCHA_ELEGIDO.compareTo("70") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._70) == 0)
			{
				return true;
			}
		}		

		else if(CAPTCHA_ELEGIDO.compareTo("71") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._71) == 0)
			{
				return true;
			}
		}		

		else if(CAPTCHA_ELEGIDO.compareTo("72") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._72) == 0)
			{
				return true;
			}
		}		

		else if(CAPTCHA_ELEGIDO.compareTo("73") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._73) == 0)
			{
				return true;
			}
		}		

		else if(CAPTCHA_ELEGIDO.compareTo("74") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._74) == 0)
			{
				return true;
			}
		}		

		else if(CAPTCHA_ELEGIDO.compareTo("75") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._75) == 0)
			{
				return true;
			}
		}		

		else if(CAPTCHA_ELEGIDO.compareTo("76") == 0)
		{
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._76) == 0)
			{
				return true;
			}
		}		

		else if(CAPTCHA_ELEGIDO.compareTo("77") == 0)
		{
			// "77" is the last branch, matching cantidadCaptchas in getHTMLCaptcha, so every
			// number that method can generate has a branch here.
			if(VALOR_INGRESADO_CAPTCHA.compareTo(VALORES_CAPTCHA._77) == 0)
			{
				return true;
			}
		}				

		//fin de la funcion, si no devolvio true por alguna palabra correcta es FALSE
		return false;
	}
	
	
	/**
	 * Static builder of the captcha fragment; it has the side effect of replacing the session's
	 * "numeroAleatorio" attribute on each call, including reloads.
	 */
	public static String getHTMLCaptcha(HttpSession session)
	{
		// Holds the chosen captcha number; the same value names the hidden field value, the image
		// file and both audio files, so all of them refer to one captcha.
		int numeroAleatorio=0;
		String numale="";
		
		//CANTIDAD DE CAPTCHAS POSIBLES:
		int cantidadCaptchas=77;
		// Math.random() is in [0,1), so times 77 gives [0,77), plus 1 gives [1,78), and the int
		// cast truncates to 1..77; for example 0.5 gives 38.5 + 1 = 39.5, which becomes 39.
		numeroAleatorio = (int)(Math.random()*cantidadCaptchas+1);

		// Logs the chosen number through the project's report printer.
		ImprimirReportes.ImprimirReporte("El número aleatorio entre 1 y 100 es: "+numeroAleatorio);

		//Definimos numale con el aleatorio generado
		numale=numeroAleatorio+"";
		
		// The number is stored as a String, so a later compare against the session value must use
		// the same text form; a new call overwrites the previous captcha for this session.
		session.setAttribute("numeroAleatorio", numale);

		ImprimirReportes.ImprimirReporte("numale  es: "+numale);
		
		String html="";
	
		// The hidden field carries the same number under the CAPTCHA_ELEGIDO name and id, so it is
		// sent back along with the typed answer when the form is submitted.
		html+="<input name=\""+PARAMETROS_PAGINAS.CAPTCHA_ELEGIDO+"\"  type=\"hidden\"  id=\""+PARAMETROS_PAGINAS.CAPTCHA_ELEGIDO+"\"  value=\""+numeroAleatorio+"\">\n";			
		//foto captcha
		html+=" <div ><div class='col-sm-6'>  <img src=\"captchas/"+numeroAleatorio+"-01.jpg\" height=\"60\"  width=\"200\" alt=\"Imagen captcha\" ></div>\n";
		//AUDIO
		html+="  <div class='col-sm-6'>  <audio controls>\n";
		// The MP3 source is listed first and the OGG source second; the browser plays the first
		// type it supports, and both use the same number as the file name.
		html+="  \t\t<source type=\"audio/mpeg\" src=\"captchas/audios/"+numeroAleatorio+".mp3\">\n";
		html+="  \t\t<source type=\"audio/ogg\" src=\"captchas/audios/"+numeroAleatorio+".ogg\">\n";
		// This text sits inside the audio element, so only browsers that cannot render the audio
		// element show it.
		html+=" Tu navegador no soporta el audio que se intenta visualizar. Te sugerimos intentes con otro navegador (recomendamos Google Chrome o Mozilla Firefox), gracias.";
		html+=" </audio></div></div>\n";
		html+="<br><div style=\"clear:both\"></div>";
		//input
		String pagina_jsp=pagina_jsp_ajax;
		// The answer box uses VALOR_CAPTCHA as both name and id and carries the HTML5 required
		// attribute, so the browser blocks submission while it is empty.
		html+=" <div ><div class='col-sm-6'> <input  type=\"text\" name=\""+PARAMETROS_PAGINAS.VALOR_CAPTCHA+"\"  "+HTML5_ETIQUETAS.PLACEHOLDER+"=\"Texto de la imagen\" "+HTML5_ETIQUETAS.REQUIRED+" class=\"form-control\"  id=\""+PARAMETROS_PAGINAS.VALOR_CAPTCHA+"\"  ></div>\n";
		//boton
		html+="<div class='col-sm-6'> <input type=\"button\" name=\""+PARAMETROS_PAGINAS.RECARGAR_CAPTCHA+"\" value=\"RECARGAR TEXTO\"  onclick=\"$('#"+PARAMETROS_PAGINAS.SPAN_CAPTCHA+"').load('"+pagina_jsp_ajax+PARAMETROS_PAGINAS.RECARGAR_CAPTCHA+"=si');\" class=\"btn btn-warning\"  id=\""+PARAMETROS_PAGINAS.RECARGAR_CAPTCHA+"\"  ></div></div>\n";
		
		html+="<br>";
		// The reload button above calls jQuery load on the element whose id is SPAN_CAPTCHA,
		// replacing its contents with the page at pagina_jsp_ajax + RECARGAR_CAPTCHA=si. This
		// div's id adds "OK" to that name, so it is a separate element.
		html+="<div id=\""+PARAMETROS_PAGINAS.SPAN_CAPTCHA+"OK\" style=\"width: 310px; margin-top: 5px;\"></div>";

		// Returns the markup as one string; the caller must place it inside the page, typically
		// inside the SPAN_CAPTCHA element that the reload button refreshes.
		return html;
	}	
}
