/*
 * Groups unrelated static helpers: one reads the process environment by running a shell command
 * and parsing its output, one returns a fixed HTML table, one sends two versions of a notice to
 * five addresses through the mail helper, and one draws a bounded random integer. No fields exist,
 * so the methods share no state and can be called in any order. The entry point passes a number
 * drawn below 80 to the report printer. The private mail method is not reached from the entry
 * point.
 */
package utils;

import comun.ImprimirReportes;
import comun.constantes.DATOS_GENERALES;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Properties;
import java.util.Random;

import utils.mail.EnviarMailGmail;

/**
 * Holds only static members and has no fields, so every call works from its own locals and its
 * arguments.
 */
public class Pruebas {

	/**
	 * Returns every NAME=value line printed by the chosen command as a property. Any failure to
	 * start the command or read its output propagates as a Throwable.
	 */
	public static Properties getEnvVars() throws Throwable {
		Process p = null;
		Properties envVars = new Properties();
		Runtime r = Runtime.getRuntime();
		// The OS name is lowercased so the substring checks below match regardless of case.
		String OS = System.getProperty("os.name").toLowerCase();

		// Checks run in order and the first match wins: names containing "windows 9" use
		// command.com, names containing "nt", "windows 2000" or "windows xp" use cmd.exe, and
		// every other OS runs env.
		if (OS.indexOf("windows 9") > -1) {
			p = r.exec("command.com /c set");
		} else if ((OS.indexOf("nt") > -1) || (OS.indexOf("windows 2000") > -1)
				|| (OS.indexOf("windows xp") > -1)) {
			p = r.exec("cmd.exe /c set");
		} else {
			// On systems outside the Windows checks, env prints one NAME=value pair per line,
			// which is the format the loop below parses.
			p = r.exec("env");
		}

		// Only the command's standard output is read. Error output is not consumed, and the loop
		// ends when the output stream reports end of input.
		BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
		String line;
		while ((line = br.readLine()) != null) {
			// The split uses the first '=' only, so a value may itself contain '='. For example,
			// "OPTS=a=b" gives the key "OPTS" and the value "a=b".
			int idx = line.indexOf('=');
			// Lines with no '=' at all, such as blank lines or wrapped continuation text, are
			// skipped rather than stored.
			if (idx < 0) {
				continue;
			}
			// A line that starts with '=' gives idx 0 and therefore an empty key. Such lines are
			// still stored.
			String key = line.substring(0, idx);
			String value = line.substring(idx + 1);
			// If the same key appears twice, setProperty keeps the later value.
			envVars.setProperty(key, value);
		}
		return envVars;
	}
		
		/**
		 * Builds the same HTML string on every call, with no parameters and no data source. The
		 * result is three nested divs wrapping a table with a header, a body and a footer.
		 */
		public static String getTabla() {
			String html = "";
			// The three wrapper divs opened here are closed in reverse order by the last three
			// appends, so inserting markup between them changes the nesting.
			html+= "<div id=\"dt_example\" class=\"example_alt_pagination\">";
			html+= "<div id=\"container\" >";
			html+= "<div id=\"demo\" >";
			// Table attributes such as class "displayTabla" and id "example" are plain literals.
			// Any stylesheet or script that looks them up depends on these exact strings.
			html+= "<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" class=\"displayTabla\" id=\"example\">";
			html+= "	<thead>";
			html+= "<tr>";
			html+= "<th>Rendering engine</th>";
			html+= "<th>Browser</th>";
			html+= "<th>Platform(s)</th>";
			html+= "<th>Engine version</th>";
			html+= "<th>CSS grade</th>";
			html+= "</tr>";
			html+= "</thead>";
			html+= "<tbody>";
			// The body repeats the same three-row group sixteen times, for 48 rows in all. In
			// every row the row class matches the last cell: gradeX rows end in X, gradeC rows in
			// C, and gradeA rows in A.
			html+= "<tr class=\"gradeX\">";
			html+= " <td>Trident</td>";
			html+= " <td> Internet Explorer 4.0 </td>";
			html+= " <td>Win 95+</td>";
			html+= "<td class=\"center\">4</td>";
			html+= "<td class=\"center\">X</td>";
			html+= "</tr>";
			html+= "<tr class=\"gradeC\">";
			html+= "<td>Gecko</td>";
			html+= "<td>Internet Explorer 5.0</td>";
			html+= " <td>Win 95+</td>";
			html+= " <td class=\"center\">5</td>";
			html+= " <td class=\"center\">C</td>";
			html+= " </tr>";
			html+= " <tr class=\"gradeA\">";
			html+= " <td>WebInt</td>";
			html+= " <td>Konqureror 3.1</td>";
			html+= " <td>KDE 3.1</td>";
			html+= " <td class=\"center\">5.5</td>";
			html+= " <td class=\"center\">A</td>";
			html+= " </tr>";
			html+= "<tr class=\"gradeX\">";
			html+= " <td>Trident</td>";
			html+= " <td> Mozilla</td>";
			html+= " <td>Win 95+</td>";
			html+= "<td class=\"center\">4</td>";
			html+= "<td class=\"center\">X</td>";
			html+= "</tr>";
			html+= "<tr class=\"gradeC\">";
			html+= "<td>Trident</td>";
			html+= "<td>Internet Explorer 5.0</td>";
			html+= " <td>Win 95+</td>";
			html+= " <td class=\"center\">5</td>";
			html+= " <td class=\"center\">C</td>";
			html+= " </tr>";
			html+= " <tr class=\"gradeA\">";
			html+= " <td>Trident</td>";
			html+= " <td>Internet Explorer 5.5</td>";
			html+= " <td>Win 95+</td>";
			html+= " <td class=\"center\">5.5</td>";
			html+= " <td class=\"center\">A</td>";
			html+= " </tr>";
			html+= "<tr class=\"gradeX\">";
			html+= " <td>Trident</td>";
			html+= " <td> Internet Explorer 4.0 </td>";
			html+= " <td>Win 95+</td>";
			html+= "<td class=\"center\">4</td>";
			html+= "<td class=\"center\">X</td>";
			html+= "</tr>";
			html+= "<tr class=\"gradeC\">";
			html+= "<td>Trident</td>";
			html+= "<td>Internet Explorer 5.0</td>";
			html+= " <td>Win 95+</td>";
			html+= " <td class=\"center\">5</td>";
			html+= " <td class=\"center\">C</td>";
			html+= " </tr>";
			html+= " <tr class=\"gradeA\">";
			html+= " <td>Trident</td>";
			html+= " <td>Internet Explorer 5.5</td>";
			html+= " <td>Win 95+</td>";
			html+= " <td class=\"center\">5.5</td>";
			html+= " <td class=\"center\">A</td>";
			html+= " </tr>";
			html+= "<tr class=\"gradeX\">";
			html+= " <td>Trident</td>";
			html+= " <td> Internet Explorer 4.0 </td>";
			html+= " <td>Win 95+</td>";
			html+= "<td class=\"center\">4</td>";
			html+= "<td class=\"center\">X</td>";
			html+= "</tr>";
			html+= "<tr class=\"gradeC\">";
			html+= "<td>Trident</td>";
			html+= "<td>Internet Explorer 5.0</td>";
			html+= " <td>Win 95+</td>";
			html+= " <td class=\"center\">5</td>";
			html+= " <td class=\"center\">C</td>";
			html+= " </tr>";
			html+= " <tr class=\"gradeA\">";
			html+= " <td>Trident</td>";
			html+= " <td>Internet Explorer 5.5</td>";
			html+= " <td>Win 95+</td>";
			html+= " <td class=\"center\">5.5</td>";
			html+= " <td class=\"center\">A</td>";
			html+= " </tr>";
			html+= "<tr class=\"gradeX\">";
			html+= " <td>Trident</td>";
			html+= " <td> Internet Explorer 4.0 </td>";
			html+= " <td>Win 95+</td>";
			html+= "<td class=\"center\">4</td>";
			html+= "<td class=\"center\">X</td>";
			html+= "</tr>";
			html+= "<tr class=\"gradeC\">";
			html+= "<td>Trident</td>";
			html+= "<td>Internet Explorer 5.0</td>";
			html+= " <td>Win 95+</td>";
			html+= " <td class=\"center\">5</td>";
			html+= " <td class=\"center\">C</td>";
			html+= " </tr>";
			html+= " <tr class=\"gradeA\">";
			html+= " <td>Trident</td>";
			html+= " <td>Internet Explorer 5.5</td>";
			html+= " <td>Win 95+</td>";
			html+= " <td class=\"center\">5.5</td>";
			html+= " <td class=\"center\">A</td>";
			html+= " </tr>";
			html+= "<tr class=\"gradeX\">";
			html+= " <td>Trident</td>";
			html+= " <td> Internet Explorer 4.0 </td>";
			html+= " <td>Win 95+</td>";
			html+= "<td class=\"center\">4</td>";
			html+= "<td class=\"center\">X</td>";
			html+= "</tr>";
			html+= "<tr class=\"gradeC\">";
			html+= "<td>Trident</td>";
			html+= "<td>Internet Explorer 5.0</td>";
			html+= " <td>Win 95+</td>";
			html+= " <td class=\"center\">5</td>";
			html+= " <td class=\"center\">C</td>";
			html+= " </tr>";
			html+= " <tr class=\"gradeA\">";
			html+= " <td>Trident</td>";
			html+= " <td>Internet Explorer 5.5</td>";
			html+= " <td>Win 95+</td>";
			html+= " <td class=\"center\">5.5</td>";
			html+= " <td class=\"center\">A</td>";
			html+= " </tr>";
			html+= "<tr class=\"gradeX\">";
			html+= " <td>Trident</td>";
			html+= " <td> Internet Explorer 4.0 </td>";
			html+= " <td>Win 95+</td>";
			html+= "<td class=\"center\">4</td>";
			html+= "<td class=\"center\">X</td>";
			html+= "</tr>";
			html+= "<tr class=\"gradeC\">";
			html+= "<td>Trident</td>";
			html+= "<td>Internet Explorer 5.0</td>";
			html+= " <td>Win 95+</td>";
			html+= " <td class=\"center\">5</td>";
			html+= " <td class=\"center\">C</td>";
			html+= " </tr>";
			html+= " <tr class=\"gradeA\">";
			html+= " <td>Trident</td>";
			html+= " <td>Internet Explorer 5.5</td>";
			html+= " <td>Win 95+</td>";
			html+= " <td class=\"center\">5.5</td>";
			html+= " <td class=\"center\">A</td>";
			html+= " </tr>";
			html+= "<tr class=\"gradeX\">";
			html+= " <td>Trident</td>";
			html+= " <td> Internet Explorer 4.0 </td>";
			html+= " <td>Win 95+</td>";
			html+= "<td class=\"center\">4</td>";
			html+= "<td class=\"center\">X</td>";
			html+= "</tr>";
			html+= "<tr class=\"gradeC\">";
			html+= "<td>Trident</td>";
			html+= "<td>Internet Explorer 5.0</td>";
			html+= " <td>Win 95+</td>";
			html+= " <td class=\"center\">5</td>";
			html+= " <td class=\"center\">C</td>";
			html+= " </tr>";
			html+= " <tr class=\"gradeA\">";
			html+= " <td>Trident</td>";
			html+= " <td>Internet Explorer 5.5</td>";
			html+= " <td>Win 95+</td>";
			html+= " <td class=\"center\">5.5</td>";
			html+= " <td class=\"center\">A</td>";
			html+= " </tr>";
			html+= "<tr class=\"gradeX\">";
			html+= " <td>Trident</td>";
			html+= " <td> Internet Explorer 4.0 </td>";
			html+= " <td>Win 95+</td>";
			html+= "<td class=\"center\">4</td>";
			html+= "<td class=\"center\">X</td>";
			html+= "</tr>";
			html+= "<tr class=\"gradeC\">";
			html+= "<td>Trident</td>";
			html+= "<td>Internet Explorer 5.0</td>";
			html+= " <td>Win 95+</td>";
			html+= " <td class=\"center\">5</td>";
			html+= " <td class=\"center\">C</td>";
			html+= " </tr>";
			html+= " <tr class=\"gradeA\">";
			html+= " <td>Trident</td>";
			html+= " <td>Internet Explorer 5.5</td>";
			html+= " <td>Win 95+</td>";
			html+= " <td class=\"center\">5.5</td>";
			html+= " <td class=\"center\">A</td>";
			html+= " </tr>";
			html+= "<tr class=\"gradeX\">";
			html+= " <td>Trident</td>";
			html+= " <td> Internet Explorer 4.0 </td>";
			html+= " <td>Win 95+</td>";
			html+= "<td class=\"center\">4</td>";
			html+= "<td class=\"center\">X</td>";
			html+= "</tr>";
			html+= "<tr class=\"gradeC\">";
			html+= "<td>Trident</td>";
			html+= "<td>Internet Explorer 5.0</td>";
			html+= " <td>Win 95+</td>";
			html+= " <td class=\"center\">5</td>";
			html+= " <td class=\"center\">C</td>";
			html+= " </tr>";
			html+= " <tr class=\"gradeA\">";
			html+= " <td>Trident</td>";
			html+= " <td>Internet Explorer 5.5</td>";
			html+= " <td>Win 95+</td>";
			html+= " <td class=\"center\">5.5</td>";
			html+= " <td class=\"center\">A</td>";
			html+= " </tr>";
			html+= "<tr class=\"gradeX\">";
			html+= " <td>Trident</td>";
			html+= " <td> Internet Explorer 4.0 </td>";
			html+= " <td>Win 95+</td>";
			html+= "<td class=\"center\">4</td>";
			html+= "<td class=\"center\">X</td>";
			html+= "</tr>";
			html+= "<tr class=\"gradeC\">";
			html+= "<td>Trident</td>";
			html+= "<td>Internet Explorer 5.0</td>";
			html+= " <td>Win 95+</td>";
			html+= " <td class=\"center\">5</td>";
			html+= " <td class=\"center\">C</td>";
			html+= " </tr>";
			html+= " <tr class=\"gradeA\">";
			html+= " <td>Trident</td>";
			html+= " <td>Internet Explorer 5.5</td>";
			html+= " <td>Win 95+</td>";
			html+= " <td class=\"center\">5.5</td>";
			html+= " <td class=\"center\">A</td>";
			html+= " </tr>";
			html+= "<tr class=\"gradeX\">";
			html+= " <td>Trident</td>";
			html+= " <td> Internet Explorer 4.0 </td>";
			html+= " <td>Win 95+</td>";
			html+= "<td class=\"center\">4</td>";
			html+= "<td class=\"center\">X</td>";
			html+= "</tr>";
			html+= "<tr class=\"gradeC\">";
			html+= "<td>Trident</td>";
			html+= "<td>Internet Explorer 5.0</td>";
			html+= " <td>Win 95+</td>";
			html+= " <td class=\"center\">5</td>";
			html+= " <td class=\"center\">C</td>";
			html+= " </tr>";
			html+= " <tr class=\"gradeA\">";
			html+= " <td>Trident</td>";
			html+= " <td>Internet Explorer 5.5</td>";
			html+= " <td>Win 95+</td>";
			html+= " <td class=\"center\">5.5</td>";
			html+= " <td class=\"center\">A</td>";
			html+= " </tr>";
			html+= "<tr class=\"gradeX\">";
			html+= " <td>Trident</td>";
			html+= " <td> Internet Explorer 4.0 </td>";
			html+= " <td>Win 95+</td>";
			html+= "<td class=\"center\">4</td>";
			html+= "<td class=\"center\">X</td>";
			html+= "</tr>";
			html+= "<tr class=\"gradeC\">";
			html+= "<td>Trident</td>";
			html+= "<td>Internet Explorer 5.0</td>";
			html+= " <td>Win 95+</td>";
			html+= " <td class=\"center\">5</td>";
			html+= " <td class=\"center\">C</td>";
			html+= " </tr>";
			html+= " <tr class=\"gradeA\">";
			html+= " <td>Trident</td>";
			html+= " <td>Internet Explorer 5.5</td>";
			html+= " <td>Win 95+</td>";
			html+= " <td class=\"center\">5.5</td>";
			html+= " <td class=\"center\">A</td>";
			html+= " </tr>";
			html+= "<tr class=\"gradeX\">";
			html+= " <td>Trident</td>";
			html+= " <td> Internet Explorer 4.0 </td>";
			html+= " <td>Win 95+</td>";
			html+= "<td class=\"center\">4</td>";
			html+= "<td class=\"center\">X</td>";
			html+= "</tr>";
			html+= "<tr class=\"gradeC\">";
			html+= "<td>Trident</td>";
			html+= "<td>Internet Explorer 5.0</td>";
			html+= " <td>Win 95+</td>";
			html+= " <td class=\"center\">5</td>";
			html+= " <td class=\"center\">C</td>";
			html+= " </tr>";
			html+= " <tr class=\"gradeA\">";
			html+= " <td>Trident</td>";
			html+= " <td>Internet Explorer 5.5</td>";
			html+= " <td>Win 95+</td>";
			html+= " <td class=\"center\">5.5</td>";
			html+= " <td class=\"center\">A</td>";
			html+= " </tr>";
			html+= "<tr class=\"gradeX\">";
			html+= " <td>Trident</td>";
			html+= " <td> Internet Explorer 4.0 </td>";
			html+= " <td>Win 95+</td>";
			html+= "<td class=\"center\">4</td>";
			html+= "<td class=\"center\">X</td>";
			html+= "</tr>";
			html+= "<tr class=\"gradeC\">";
			html+= "<td>Trident</td>";
			html+= "<td>Internet Explorer 5.0</td>";
			html+= " <td>Win 95+</td>";
			html+= " <td class=\"center\">5</td>";
			html+= " <td class=\"center\">C</td>";
			html+= " </tr>";
			html+= " <tr class=\"gradeA\">";
			html+= " <td>Trident</td>";
			html+= " <td>Internet Explorer 5.5</td>";
			html+= " <td>Win 95+</td>";
			html+= " <td class=\"center\">5.5</td>";
			html+= " <td class=\"center\">A</td>";
			html+= " </tr>";
			html+= "<tr class=\"gradeX\">";
			html+= " <td>Trident</td>";
			html+= " <td> Internet Explorer 4.0 </td>";
			html+= " <td>Win 95+</td>";
			html+= "<td class=\"center\">4</td>";
			html+= "<td class=\"center\">X</td>";
			html+= "</tr>";
			html+= "<tr class=\"gradeC\">";
			html+= "<td>Trident</td>";
			html+= "<td>Internet Explorer 5.0</td>";
			html+= " <td>Win 95+</td>";
			html+= " <td class=\"center\">5</td>";
			html+= " <td class=\"center\">C</td>";
			html+= " </tr>";
			html+= " <tr class=\"gradeA\">";
			html+= " <td>Trident</td>";
			html+= " <td>Internet Explorer 5.5</td>";
			html+= " <td>Win 95+</td>";
			html+= " <td class=\"center\">5.5</td>";
			html+= " <td class=\"center\">A</td>";
			html+= " </tr>";
			// The body closes here, before the footer, which repeats the five header titles in the
			// same order so the columns line up.
			html+= " </tbody>";
			html+= " <tfoot>";
			html+= " <tr>";
			html+= " <th>Rendering engine</th>";
			html+= " <th>Browser</th>";
			html+= " <th>Platform(s)</th>";
			html+= " <th>Engine version</th>";
			html+= " <th>CSS grade</th>";
			html+= " </tr>";
			html+= " </tfoot>";
			// The table closes before the three wrapper divs that enclose it.
			html+= "	 </table>";
			html+= "</div>";
			html+= "</div>";
			html+= "</div>";
			return html;
		}
		
		
		
		/**
		 * Sends two messages to each of five fixed addresses: first a body with literal accented
		 * characters, then the same text written with HTML entities. Every call passes true as the
		 * first argument and two empty strings as the last two. Any exception thrown by a send
		 * propagates, so a failure on one address skips all later sends.
		 */
		private static void pruebaEnviarMail() throws Exception{
			EnviarMailGmail enviarMailGmail=new EnviarMailGmail();
			
			String asunto = "Prueba con simbolos html";
			String cuerpoMail="";
			
			
			// The body is built with plain concatenation, and "\n" marks the line breaks. A
			// doubled "\n\n" leaves a blank line between paragraphs.
			cuerpoMail="Los profesores cuya clave está marcada como INSEGURA siguen usando la contraseña por defecto del sistema que consiste en los 5 últimos del DNI. Recomendamos modificarla para mejorar su privacidad.\n\n";
			cuerpoMail+="Si necesita ayuda o desea realizar una consulta:\n";
			// The contact address comes from the shared constants class at run time, so both
			// bodies always show the same value.
			cuerpoMail+="Escríbanos un e-mail a "+DATOS_GENERALES.MAIL_CONTACTO+"\n";		
			cuerpoMail+="Llámenos al interno 502 (de 10 a 17hs).\n\n";
			cuerpoMail+="Muchas gracias.\n\n";
			
			cuerpoMail+="El equipo del Campus Virtual SIAT.\n";
			cuerpoMail+="Centro IRC, Universidad Nacional de Río Cuarto.\n";
			
			// All five calls in this group pass the same subject and body. Only the recipient
			// changes.
			enviarMailGmail.enviandoMail(true, "prueba1@correo.example", asunto, cuerpoMail,"","");
			enviarMailGmail.enviandoMail(true, "prueba2@correo.example", asunto, cuerpoMail,"","");
			enviarMailGmail.enviandoMail(true, "prueba3@correo.example", asunto, cuerpoMail,"","");
			enviarMailGmail.enviandoMail(true, "prueba4@correo.example", asunto, cuerpoMail,"","");
			enviarMailGmail.enviandoMail(true, "prueba5@correo.example", asunto, cuerpoMail,"","");
			
			
			// Apart from the subject, this second body matches the first, with each accented
			// letter replaced by its entity, for example "á" by "&aacute;" and "ñ" by "&ntilde;".
			asunto = "Prueba sin simbolos html";
			cuerpoMail="Los profesores cuya clave est&aacute; marcada como INSEGURA siguen usando la contrase&ntilde;a por defecto del sistema que consiste en los 5 &uacute;ltimos del DNI. Recomendamos modificarla para mejorar su privacidad.\n\n";
			cuerpoMail+="Si necesita ayuda o desea realizar una consulta:\n";
			cuerpoMail+="Escr&iacute;banos un e-mail a "+DATOS_GENERALES.MAIL_CONTACTO+"\n";
			cuerpoMail+="Ll&aacute;menos al interno 502 (de 10 a 17hs).\n\n";
			cuerpoMail+="Muchas gracias.\n\n";
			
			cuerpoMail+="El equipo del Campus Virtual SIAT.\n";
			cuerpoMail+="Centro IRC, Universidad Nacional de R&iacute;o Cuarto.\n";
			// The second group goes to the same five recipients in the same order, so each address
			// receives two messages in total.
			enviarMailGmail.enviandoMail(true, "prueba1@correo.example", asunto, cuerpoMail,"","");
			enviarMailGmail.enviandoMail(true, "prueba2@correo.example", asunto, cuerpoMail,"","");
			enviarMailGmail.enviandoMail(true, "prueba3@correo.example", asunto, cuerpoMail,"","");
			enviarMailGmail.enviandoMail(true, "prueba4@correo.example", asunto, cuerpoMail,"","");
			enviarMailGmail.enviandoMail(true, "prueba5@correo.example", asunto, cuerpoMail,"","");
		}

		/**
		 * Returns an integer from 0 through max minus 1. When max is zero or negative, nextInt
		 * throws IllegalArgumentException; the catch block prints the stack trace and returns -1
		 * instead.
		 */
		public static int random(int max){

	        try {
	            // Starts at 0, but the loop always runs at least once and overwrites it before it
	            // is returned.
	            int randomInt = 0;
	            Random randomGenerator = new Random();
	            // Draws ten values in a row, and each draw replaces the one before, so only the
	            // tenth is returned. For example, with max 80 every draw, the last one included,
	            // falls between 0 and 79.
	            for (int idx = 1; idx <= 10; ++idx){
	              randomInt = randomGenerator.nextInt(max);
	            }
	            return randomInt;

	        } catch (Exception e) {
	        	// The error is reported only on the standard error stream. The caller sees nothing
	        	// but the -1 return value.
	        	e.printStackTrace();
	        	return -1;
	        }
	    }
		
		/**
		 * Passes random(80) to the report printer. Because 80 is positive, the argument is always
		 * between 0 and 79 and never the -1 fallback.
		 */
		public static void main(String[] args) {
			ImprimirReportes.ImprimirReporte(random(80));
		}
		

}
