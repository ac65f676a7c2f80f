/*
 * Static helpers for a web application, with no fields, so every result depends only on the
 * arguments and the clock. They cover number and date formatting for display, parsing
 * day/month/year text into java.sql Date and Timestamp values, and case-insensitive insertion
 * sorts of Vectors and Sets by name. They also build JavaScript sort plugins for DataTables and
 * turn exceptions into error reports and HTML messages. Parsing funnels into getTimestamp, which
 * builds the text Timestamp.valueOf expects, and display formatting mostly funnels into
 * getStrSqlDate(Date). Several methods change the Date or Timestamp objects passed to them, so
 * callers must not count on those arguments keeping their value.
 */
package utils;

import cliente.pagina.Pagina;
import cliente.pagina.contenido.inicio.ContenidoInicio;

import comun.ExceptionArchivos;
import comun.ExceptionReporteError;
import comun.ImprimirReportes;
import comun.MyException;
import comun.constantes.ERRORES;
import comun.constantes.ESTADO_AULAS;
import comun.constantes.RECURSOS;
import comun.constantes.TEXTOS;
import comun.constantes.TIPO_PERMISOS;
import comun.constantes.TITULOS_PAGINAS;

import helpers.reporteError.HelperReporteError;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.security.SecureRandom;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;
import java.util.Vector;
import java.util.jar.JarFile;

import javazoom.upload.UploadFile;

import persistencia.dominio.Archivo;
import persistencia.dominio.ArchivoCompartidoAula;
import persistencia.dominio.AulaCompuesta;
import persistencia.dominio.Persona;
import persistencia.dominio.PersonaArchivoCompartida;

// clase con varios utils
public class Utils {

	/**
	 * With noMostrar set, a null value renders as empty text instead of the zero placeholder.
	 * Otherwise it delegates to rounded(Object), so non-null values are unaffected by the flag.
	 */
	public static String rounded(Object object, boolean noMostrar) {
    	if ((object==null)&&(noMostrar)) {
    		return "";
    	}
		return rounded(object);
    }
	
	/**
	 * A null value becomes "0.0" so it goes through the string overload like any other value. For
	 * other objects the text from String.valueOf is what gets padded and cut.
	 */
	public static String rounded(Object object) {
    	if (object==null)
            object = "0.0";
    	
        return rounded(String.valueOf(object),3);
    }
    
    public static int max(int x, int y) {
    	if (x>y)
    		return x;
    	return y; 
    }
    
    public static int min(int x, int y) {
    	if (x<y)
    		return x;
    	return y; 
    }
    
    /**
     * Cuts the value to cantdec decimals without rounding and left-pads the integer part with
     * spaces to width 10. Example: " 3.14159" with 3 is trimmed, gets zeros appended, splits into
     * "3" and ".141", and returns nine spaces plus "3.141". A null value gives "0.000" unpadded.
     */
    public static String rounded(String valorString, int cantdec) {
        if (valorString==null)
            return "0.000";
        //
        String ent, dec;
        //
        valorString = valorString.trim();
        //
        int indPunto = valorString.indexOf('.');
        // Zeros are appended before cutting so the decimal substring always has enough characters.
        // Without a point only twelve zeros are added, so cantdec must not exceed 12 for whole
        // numbers.
        if (indPunto<0)
            valorString += ".000000000000";
        else
            valorString += "00000000000000000";
        //
        int indPunto2 = valorString.indexOf('.');
        ent = valorString.substring(0,indPunto2);
        // The decimal part keeps the point itself plus cantdec digits, which is why the end index
        // is indPunto2+1+cantdec.
        dec = valorString.substring(indPunto2,indPunto2+1+cantdec);
        //
        int largoEnt = ent.length();
        // The pad string has ten spaces, so the integer part, sign included, must be at most ten
        // characters long for this substring.
        ent = "          ".substring(0, 10-largoEnt) + ent;
        return ent+dec;
    }
    
    /**
     * Scales by 10^decimales, lets Math.round round half up to a long, and scales back. Example:
     * 3.14159 with 2 gives 314.159, then 314, then 3.14.
     */
    public static double redondear(double numero, int decimales) {
        return Math.round(numero * Math.pow(10,decimales)) / Math.pow(10,decimales);
    }
	
	/**
	 * Returns s unchanged, or a new empty string when s is null.
	 */
	public static String nullValue(String s) {
		if (s != null)
			return s;
		return new String("");
	}
	
	// Devuelve un String con formato dd-mm-aa a partir de un String con formato 
	// UNIversal : aaaa-mm-dd
	public static String dateFormatConvertDBToForm(String dateString) {		
		// Reads fixed positions, so the input needs at least ten characters in yyyy-mm-dd order.
		// Only the last two digits of the year survive (substring 2..4). An empty string comes
		// back as is, and null throws on compareTo.
		if (dateString.compareTo("")!=0) {
			String year = new String(dateString.substring(2,4));
			String day = new String(dateString.substring(8,10));
			String month = new String(dateString.substring(5,7));
			return new String(day + "-" + month + "-" + year);
		} else {
			return dateString;
		}			
	}
	
	// Convierte un String con formato dd-mm-aaaa a uno con formato
	// aaaa-mm-dd
	public static String strToDateFormToDB(String fecha) {
		// Only fixed positions are read: day at 0-1, month at 3-4, year at 6-9. The input must be
		// zero-padded dd-mm-yyyy, and any single-character separators are skipped over.
		String dateValue = fecha;
		
		String year = dateValue.substring(6, 10);
		String month = dateValue.substring(3, 5);
		String day = dateValue.substring(0, 2);
		dateValue = year + "-" + month + "-" + day;
		return dateValue;
	}
	
	// Devuelve un objeto Date a partir de un string con formato dd-mm-aaaa
	public static Date strToSqlDateDB(String fecha) {
		// Date.valueOf parses the reordered yyyy-mm-dd text and throws IllegalArgumentException
		// when the input did not have the expected shape.
		return Date.valueOf(strToDateFormToDB(fecha));
	}
	
	/**
	 * Formats the current moment as dd/mm/yyyy through getStrSqlDate.
	 */
	public static String getStrDate() {
	    java.util.Date date = new java.util.Date();
	    Date date2 = new Date(date.getTime());
	    return getStrSqlDate(date2);
	}
	
	public static String getFechaHoraActual(){
		
		java.util.Date date = new java.util.Date();
		// HH is the 24-hour field, and the pattern ends with a space, so the returned text has a
		// trailing blank after the seconds.
		DateFormat hourdateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss ");  
		return hourdateFormat.format(date);
	}
	
	public static String getStrDateFin() {
	    java.util.Date date = new java.util.Date();
	    String strDate = "31-12-";
	    // getYear counts from 1900, so adding 1900 gives the full year. For 2024 the result is
	    // "31-12-2024".
	    strDate += (date.getYear()+1900);
	    return strDate;
	}
	
	/**
	 * Gives the first day of the current year as "01-01-yyyy", the dd-mm-yyyy shape
	 * strToDateFormToDB reads.
	 */
	public static String getStrDateInicio() {
	    java.util.Date date = new java.util.Date();
	    String strDate = "01-01-";
	    strDate += (date.getYear()+1900);
	    return strDate;
	}
	
	/**
	 * The "-" placeholder for missing dates. The JavaScript from scriptOrdenarDataTableFecha
	 * checks for exactly this text, so the two must stay in agreement.
	 */
	private static String fechaNula(){
		return new String("-");
	}
	
	/**
	 * Builds dd/mm/yyyy by hand with zero padding. getMonth is zero-based, so the test is against
	 * 9 and the printed value is getMonth()+1: index 8 gives "/09", index 9 gives "/10". A null
	 * date gives "-".
	 */
	public static String getStrSqlDate(Date date) {
	    String strDate = "";
	    if (date == null)
	    	return fechaNula();
	    
	    if (date.getDate() < 10)
		    strDate += "0" + date.getDate();
	    else
	    	strDate += date.getDate();
	    
	    if (date.getMonth() < 9)
	    	strDate += "/0" + (date.getMonth()+1);
	    else
	    	strDate += "/" + (date.getMonth()+1);
	    
	    strDate += "/" + (date.getYear()+1900);	    
	    return strDate;
	}
	
	/**
	 * Same padding rules as getStrSqlDate, but it returns only "dd/mm" with no year. A null
	 * timestamp gives "-".
	 */
	public static String getStrDiaMesDate(Timestamp timestamp) {
	    String strDate = "";
	    if (timestamp == null)
	    	return fechaNula();
	    
	    if (timestamp.getDate() < 10)
		    strDate += "0" + timestamp.getDate();
	    else
	    	strDate += timestamp.getDate();
	    
	    if (timestamp.getMonth() < 9)
	    	strDate += "/0" + (timestamp.getMonth()+1);
	    else
	    	strDate += "/" + (timestamp.getMonth()+1);
	    
	    return strDate;
	}
	
	/**
	 * Returns JavaScript that registers a "date-eu" sort type with DataTables. The pre function
	 * turns a dd/mm/yyyy or dd.mm.yyyy cell into one number of the form yyyymmdd, and the asc and
	 * desc functions compare those numbers.
	 */
	public static String scriptOrdenarDataTableFecha() {
		String ret = "";
		ret += "  jQuery.extend( jQuery.fn.dataTableExt.oSort, {\n";
		ret += "    \"date-eu-pre\": function ( date ) {\n";
		ret += "      var date = date.replace(\" \", \"\");\n";
		
		// Cells holding the fechaNula placeholder "-" map to a fixed number, so they all sort
		// together.
		ret += "      if(date=='-')\n";
		ret += "\t\treturn\t10000000;\n";
		
		ret += "      if (date.indexOf('.') > 0) {\n";
		ret += "        var eu_date = date.split('.');\n";
		ret += "      }else{\n";
		ret += "        var eu_date = date.split('/');\n";
		ret += "      }\n";
		/* year (optional) */
		ret += "      if (eu_date[2]) {\n";
		ret += "        var year = eu_date[2];\n";
		ret += "      }else{\n";
		ret += "        var year = 0;\n";
		ret += "      }\n";
		/* month */
		ret += "      var month = eu_date[1];\n";
		ret += "      if (month.length == 1) {\n";
		// In JavaScript 0+"3" concatenates to "03", so single-digit months and days are padded as
		// text, not added.
		ret += "        month = 0+month;\n";
		ret += "      }\n";
		/* day */
		ret += "      var day = eu_date[0];\n";
		ret += "      if (day.length == 1) {\n";
		ret += "        day = 0+day;\n";
		ret += "      }\n";
		// year, month and day are strings here, so + concatenates them and *1 converts the result
		// to a number. Day 7, month 3 and year Y become the number Y0307. With no year part, year
		// is the number 0, which leads the concatenation.
		ret += "      return (year + month + day) * 1;\n";
		ret += "    },\n";
		ret += "    \"date-eu-asc\": function ( a, b ) {\n";
		ret += "      return ((a < b) ? -1 : ((a > b) ? 1 : 0));\n";
		ret += "    },\n";
		ret += "    \"date-eu-desc\": function ( a, b ) {\n";
		ret += "      return ((a < b) ? 1 : ((a > b) ? -1 : 0));\n";
		ret += "    }\n";
		ret += "  } );\n";
		return ret;
	}

	/**
	 * JavaScript for a "date-euro" sort type on "dd/mm/yyyy hh:mm" cells. Each cell becomes the
	 * number yyyymmddhhmm, with seconds ignored. Blank cells map to 100000000000, and a non-blank
	 * cell must have a time after a space. asc and desc subtract the numbers.
	 */
	public static String scriptOrdenarDataTableFechaHora() {
		String ret = "";
		ret += "  jQuery.extend( jQuery.fn.dataTableExt.oSort, {\n";
		ret += "    \"date-euro-pre\": function ( a ) {\n";
		ret += "      if ($.trim(a) != '') {\n";
		ret += "        var frDatea = $.trim(a).split(' ');\n";
		ret += "        var frTimea = frDatea[1].split(':');\n";
		ret += "        var frDatea2 = frDatea[0].split('/');\n";
		ret += "        var x = (frDatea2[2] + frDatea2[1] + frDatea2[0] + frTimea[0] + frTimea[1]) * 1;\n";
		ret += "      }else{\n";
		ret += "        var x = 100000000000; \n";
		ret += "      }\n";
		ret += "      return x;\n";
		ret += "    },\n";
		ret += "    \"date-euro-asc\": function ( a, b ) {\n";
		ret += "      return a - b;\n";
		ret += "    },\n";
		ret += "    \"date-euro-desc\": function ( a, b ) {\n";
		ret += "      return b - a;\n";
		ret += "    }\n";
		ret += "  } );\n";     
		return ret;
	}
	
	
	/**
	 * Returns 24-hour "hh:mm" with both parts zero-padded, or "" for null, which differs from the
	 * "-" used by the date formatters.
	 */
	public static String getHoraTimestamp(Timestamp date) {
		
		if (date == null)
			return "";
		
	    String strDate = "";
	    
	    if (date.getHours() < 10)
	    	strDate += "0" + date.getHours();
	    else
	    	strDate += date.getHours();

	    if (date.getMinutes() < 10)
	    	strDate += ":0" + date.getMinutes();
	    else
	    	strDate += ":" + date.getMinutes();

	    return strDate;
	}
	
	/**
	 * Drops the time of day and delegates to the Date overload. A null value returns "-", the same
	 * text fechaNula gives.
	 */
	public static String getStrSqlDate(Timestamp timeStamp) {
		
	    if (timeStamp == null)
	    	return "-";

		// Truncar el Timestamp a Date
		java.util.Date date = new java.util.Date(timeStamp.getTime());
		Date date2 = new Date(date.getTime());
		
		return getStrSqlDate(date2);
	}
  
	/**
	 * Reads the entry nameFile from the jar nameJar when the class path string is shorter than 80
	 * characters. Otherwise it opens nameFile as a file URL. Any exception is printed and null is
	 * returned.
	 */
	public InputStream getFileFromJar(String nameJar, String nameFile) {
	   	InputStream in=null;
		String javaClassPath = System.getProperty("java.class.path");
	         try{
			 if (javaClassPath.length() < 80){ 
			  JarFile jarF2 = new JarFile(nameJar);
			  in  =  jarF2.getInputStream(jarF2.getEntry(nameFile));
			  }
			 else{
			  File file1 = new File(nameFile);
			  in = file1.toURL().openStream();
			 }
		 }catch(Exception ex){ ex.printStackTrace();}
		return in;
	}
	
    /** Ordena las filas segun el String de la columna pos. */
    public void sortObject(Object[][] object,int pos){
        int end = object.length-1;
        while (end > 0) {
            for (int i = 0; i < end; i++) {
            	String aux = (String)object[i][pos];
            	String aux1 = (String)object[i+1][pos];
                // Swap if out of order.
                if (aux.compareTo(aux1) > 0) {
                    Object[] swap = object[i+1];
                    object[i+1] = object[i];
                    object[i] = swap;
                }
            }
            end--;
        }
    }
    
    /**
     * Debug dump to standard output, one "row:col)Class(value) - " entry per cell with no line
     * breaks. A null cell throws on getClass.
     */
    public static void verDatosArreglos(Object[][] dataDato) {
    	for (int i = 0; i < dataDato.length; i++) {
			Object[] fila = dataDato[i];
			
			for (int b = 0; b < fila.length; b++) {
				System.out.print(i + ":" + b + ")" + fila[b].getClass().getName() + "(" + fila[b] + ")" + " - ");
				
			}
		}
    }

	/**
	 * Builds the current and the new path inside the folder and refuses the rename if either one
	 * resolves outside it, for example a name containing "../". Only then is File.renameTo called.
	 */
	public static void renombrarArchivo(String pathArchivoAbsoluto,UploadFile archivoUploaded, String nombreNuevo) throws Exception {
		File carpeta = new File(pathArchivoAbsoluto + "/");
		File file = new File(pathArchivoAbsoluto + "/" +archivoUploaded.getFileName());
		File destino = new File(pathArchivoAbsoluto + "/" + nombreNuevo);
		if (!estaDentroDeCarpeta(carpeta, file) || !estaDentroDeCarpeta(carpeta, destino)) {
			throw new Exception("El nombre de archivo no corresponde a la carpeta indicada");
		}
		file.renameTo(destino);
	}
	
	/**
	 * getCanonicalPath resolves ".." and links before comparing. The trailing separator is added
	 * so that a sibling folder such as "/data/up2" does not pass as being inside "/data/up"
	 * through a plain prefix match.
	 */
	private static boolean estaDentroDeCarpeta(File carpeta, File archivo) throws IOException {
		String pathCarpeta = carpeta.getCanonicalPath();
		if (!pathCarpeta.endsWith(File.separator)) {
			pathCarpeta += File.separator;
		}
		return archivo.getCanonicalPath().startsWith(pathCarpeta);
	}
	
	/**
	 * Splits at the first dot, so "informe.final.pdf" gives the name "informe" and the extension
	 * ".final.pdf". The result is login_nombre_<timestamp><extension>, with the timestamp from
	 * hoyFechaHoraString. A null file name returns null.
	 */
	public static String agregarLoginFecha(String login, String nombreArchivo){
		
		if(nombreArchivo != null){
			String nombre = nombreArchivo;
			String extension = "";
			
			if(nombreArchivo.indexOf(".")!=-1) {
				nombre = nombreArchivo.substring(0, nombreArchivo.indexOf("."));
				extension = nombreArchivo.substring(nombreArchivo.indexOf("."),nombreArchivo.length());
			}
			return login + "_" + nombre + "_" + hoyFechaHoraString() + extension;
		}else{
			return null;
		}
	}
	
	/**
	 * The pattern uses underscores between hour, minute and second, and this text is embedded in
	 * file names by agregarLoginFecha and obtenerNombreArchivo. The trailing "a" adds the AM/PM
	 * marker even though HH is already 24-hour.
	 */
	public static String hoyFechaHoraString(){
		Timestamp hoyTimeStamp = hoySqlDate();
		SimpleDateFormat formatDate = new SimpleDateFormat("dd-MM-yyyy HH_mm_ss a");  
	    return formatDate.format(hoyTimeStamp);
	}
	
	public static String fechaString(Timestamp fecha) { 
		SimpleDateFormat formatDate = new SimpleDateFormat("dd-MM-yyyy"); 
	    return formatDate.format(fecha); 
	} 
	
	public static String hoyFechaHoraStringSoloGuiones(){
		Timestamp hoyTimeStamp = hoySqlDate();
		// MMM prints the month abbreviation of the default locale, so the text depends on the JVM
		// locale.
		SimpleDateFormat formatDate = new SimpleDateFormat("ddMMMyyyy_HHmmss");
	    return formatDate.format(hoyTimeStamp);
	}
	
	public static String fechaHoraParaMostrarHTML(Timestamp fecha) {
		SimpleDateFormat formatDate = new SimpleDateFormat("dd/MMM/yyyy HH:mm");
		return formatDate.format(fecha);
	}
	
	/**
	 * Despite the name, this returns a Timestamp of the current instant, time of day included.
	 */
	public static Timestamp hoySqlDate(){
		return new Timestamp((new java.util.Date()).getTime());
	}

	/**
	 * getYear counts from 1900, so adding 1900 gives the full current year. getNuevaClave appends
	 * this value.
	 */
	public static int anioHoy(){
		return  hoySqlDate().getYear()+1900;
	}
	
	public static int dia(Timestamp fecha){
		return  fecha.getDate();
	}
	
	public static int mes(Timestamp fecha){
		return  fecha.getMonth()+1;
	}
	
	/**
	 * Maps getMonth()+1 to the Spanish month name. Any value not matched by 1 to 11 falls through
	 * to "Diciembre", which for a real Timestamp is only month 12.
	 */
	public static String mesEnTexto(Timestamp fecha){
		int mes = fecha.getMonth()+1;
		if(mes == 1)
			return "Enero";
		if(mes == 2)
			return "Febrero";
		if(mes == 3)
			return "Marzo";
		if(mes == 4)
			return "Abril";
		if(mes == 5)
			return "Mayo";
		if(mes == 6)
			return "Junio";
		if(mes == 7)
			return "Julio";
		if(mes == 8)
			return "Agosto";
		if(mes == 9)
			return "Septiembre";
		if(mes == 10)
			return "Octubre";
		if(mes == 11)
			return "Noviembre";
		else 
			return "Diciembre";
	}
	
	public static int anio(Timestamp fecha){
		return  fecha.getYear()+1900;
	}

	
	
	/**
	 * The start of today is built as 00:00:01, not midnight, the same offset getTimestamp and
	 * comienzoDia use, so values from these helpers line up. Date.toString gives the yyyy-mm-dd
	 * text Timestamp.valueOf needs.
	 */
	public static Timestamp hoySqlDate0Horas(){
		Date hoySqlDate = new Date((new java.util.Date()).getTime());
		String timestampHoy0Horas = hoySqlDate.toString()+ " 00:00:01";
		return Timestamp.valueOf(timestampHoy0Horas);
	}
	
	/**
	 * First day of month mes (1-12) in the current year, at 00:00:01 through getTimestamp, which
	 * pads a single-digit month.
	 */
	public static Timestamp fechaInicioMes(int mes) {
		Date hoySqlDate = new Date((new java.util.Date()).getTime());
		return getTimestamp("01",new Integer(mes).toString(),new Integer(hoySqlDate.getYear()+1900).toString());
	}
	/**
	 * The last day comes from obtenerCantidadDiasMes, so month 2 in a leap year gives day 29. The
	 * time is passed with its leading space because the four-argument getTimestamp appends it
	 * directly after the day.
	 */
	public static Timestamp fechaFinMes(int mes) {
		Date hoySqlDate = new Date((new java.util.Date()).getTime());
		int anio=hoySqlDate.getYear()+1900;
		return getTimestamp(new Integer(obtenerCantidadDiasMes(mes,anio)).toString(),new Integer(mes).toString(),new Integer(anio).toString(), " 23:59:59");
	}
	public static Timestamp fechaInicioMes(int mes, int anio) {
		return getTimestamp("01",new Integer(mes).toString(),new Integer(anio).toString());
	}
	/**
	 * Same as fechaFinMes(int) but with the year given instead of taken from today.
	 */
	public static Timestamp fechaFinMes(int mes, int anio) {
		Date hoySqlDate = new Date((new java.util.Date()).getTime());
		return getTimestamp(new Integer(obtenerCantidadDiasMes(mes,anio)).toString(),new Integer(mes).toString(),new Integer(anio).toString(), " 23:59:59");
	}	


	/**
	 * End of today, fixed at 23:59:59.
	 */
	public static Timestamp hoySqlDate24Horas(){
		Date hoySqlDate = new Date((new java.util.Date()).getTime());
		String  timestampHoy24Horas = hoySqlDate.toString()+ " 23:59:59";
		return Timestamp.valueOf(timestampHoy24Horas);
	}
	
	/**
	 * setDate(day+1) relies on lenient normalisation: day 31 plus one becomes the first of the
	 * next month, and the year rolls over in December. hora must be "hh:mm:ss" text.
	 */
	public static Timestamp mananaSqlDate24Horas(String hora){
		Date hoySqlDate = new Date((new java.util.Date()).getTime());
		hoySqlDate.setDate(hoySqlDate.getDate()+1);
		return Timestamp.valueOf(hoySqlDate.toString()+ " " + hora);
	}
	
	/**
	 * Changes the caller's Date: after the call the argument itself already holds the next day.
	 */
	public static Timestamp diaSiguienteSqlDate24Horas(Date hoySqlDate, String hora){
		hoySqlDate.setDate(hoySqlDate.getDate()+1);
		String  timestampHoy24Horas = hoySqlDate.toString()+ " "+ hora;
		return Timestamp.valueOf(timestampHoy24Horas);
	}
	
	/**
	 * Adds horas to whichever timestamp is earlier and checks whether it is still before the other
	 * one. The result is true only when the gap is strictly more than horas; equal timestamps take
	 * the else branch and give false. The earlier argument is changed in place by setHours.
	 * Example: a 6-hour gap with horas 5 is true, and with horas 8 it is false.
	 */
	public static boolean poseeMasDeEstasHsDeDiferencia(Timestamp dia1SqlDate, Timestamp dia2SqlDate, int horas){
		
		if(dia1SqlDate.before(dia2SqlDate)){
			dia1SqlDate.setHours(dia1SqlDate.getHours() + horas); ///sumo horas
			if(dia1SqlDate.before(dia2SqlDate))
				return true;
			else
				return false; 
		}
		else{
			dia2SqlDate.setHours(dia2SqlDate.getHours() + horas);
			if(dia2SqlDate.before(dia1SqlDate))
				return true;
			else
				return false;
		}
	}
	
	
	
	
	/**
	 * Absolute difference in whole minutes, seconds dropped. Example: 2h30m45s apart gives a
	 * minute remainder of 30 and 2 whole hours, so the result is 150. Java division truncates
	 * toward zero, so for a negative diff both parts are negative and abs of each still adds up
	 * correctly.
	 */
	public static long diferenciaMinutosEntreDosFechas(Timestamp dia1SqlDate, Timestamp dia2SqlDate){
		
		long diff = dia1SqlDate.getTime() - dia2SqlDate.getTime();
		
	    long diffMinutes = diff / (60 * 1000) % 60;
	    
	    long diffHours = diff / (60 * 60 * 1000);
	    
	    long diferencia = abs(diffMinutes) + (60 * abs(diffHours));
	    
		return abs(diferencia);
	}
	
	
	/**
	 * Reads only the clock fields, so any timestamp at 01:30 gives 90 whatever its date.
	 */
	public static long minutosDuracionDadaHorasyMinutos(Timestamp dia1SqlDate){
		
		long minutos = dia1SqlDate.getHours() * 60;
		minutos += dia1SqlDate.getMinutes();
		
		return minutos;
	}
	
	
	/**
	 * Integer.MIN_VALUE has no positive counterpart, so negating it returns it unchanged and
	 * negative. The same holds for Long.MIN_VALUE in the long overload.
	 */
	public static int abs (int numero){

		return ((numero > 0) ? numero : -numero);
	} 

	public static long abs (long numero){

		return ((numero > 0) ? numero : -numero);
	} 
	
	
	
	/**
	 * Manual check that prints comparisons against the current time, minute differences and
	 * hour-gap tests; it asserts nothing.
	 */
	public static void main(String[] args) {
		Timestamp _timestamp = Utils.hoySqlDate24Horas();
		
		
		
		Date hoySqlDate = new Date((new java.util.Date()).getTime());
		String valorTimestamp = "2020-04-10 10:00:01.0";
		Timestamp _timestampFin = Timestamp.valueOf(valorTimestamp);
		
		
		valorTimestamp = "2020-05-30 16:05:01.0";
		Timestamp _timestampFin2 = Timestamp.valueOf(valorTimestamp);
		
		
		System.out.println("_timestamp.after(utils.Utils.hoySqlDate()):" + _timestamp + " y "+ Utils.hoySqlDate());
		if(_timestamp.after(Utils.hoySqlDate()))
			System.out.println("1.1");
		else
			System.out.println("1.2");
		
		System.out.println("_timestampFin.after(utils.Utils.hoySqlDate()):" + _timestampFin + " y "+ Utils.hoySqlDate());
		if(_timestampFin.after(Utils.hoySqlDate()))
			System.out.println("2.1");
		else
			System.out.println("2.2");
		
		
		long difMinutos = diferenciaMinutosEntreDosFechas(_timestampFin, _timestampFin2);
		System.out.println("diferenciaEnMinutosEntreDosFechas:" + difMinutos);
		
		difMinutos = diferenciaMinutosEntreDosFechas(_timestampFin, _timestampFin2);
		System.out.println("diferenciaEnMinutosEntreDosFechas:" + difMinutos);
		
		difMinutos = diferenciaMinutosEntreDosFechas(_timestampFin, _timestampFin2);
		System.out.println("diferenciaEnMinutosEntreDosFechas:" + difMinutos);
		
		
		
		System.out.println("probandoooo:" + _timestampFin.toString());
		
		// Each call shifts the earlier of the two timestamps forward in place, so these four
		// results depend on the order in which they run.
		System.out.println("probandoooo:" + poseeMasDeEstasHsDeDiferencia(_timestampFin, _timestampFin2, 5));
		System.out.println("probandoooo:" + poseeMasDeEstasHsDeDiferencia(_timestampFin, _timestampFin2, 8));
		System.out.println("probandoooo:" + poseeMasDeEstasHsDeDiferencia(_timestampFin2, _timestampFin, 5));
		System.out.println("probandoooo:" + poseeMasDeEstasHsDeDiferencia(_timestampFin2, _timestampFin, 8));
		
		Timestamp fechaHoy = new Timestamp((new java.util.Date()).getTime());
		//
		Timestamp fechaHoy2 = new Timestamp((new java.util.Date()).getTime());
		fechaHoy2.setMonth(fechaHoy.getMonth() - 6);
	}

	
	

/**
 * Insertion sort into a new Vector, ordered with compareToIgnoreCase; the input Vector is left as
 * it was. A null or empty input is returned as the same object. Each String goes before the first
 * element that compares greater, otherwise at the end, so equal values keep their input order.
 */
private static  Vector ordenarAlfabeticamente(Vector vectorDesordenado)
{		
	if(vectorDesordenado == null || vectorDesordenado.isEmpty())
		return vectorDesordenado;
		
	Vector ordenado_parcial = new Vector();
	
	//ordenamiento por Inserción
	
	//a la primera
	ordenado_parcial.add(vectorDesordenado.get(0));
	
	String valor_a,valor_b;
	valor_a = "";
	valor_b = "";
	
	//comparo más de la 2da en adelante
	for (int i = 1; i < vectorDesordenado.size(); i++) 
	{
		valor_a = (String) vectorDesordenado.get(i);
		
		for (int j = 0; j < ordenado_parcial.size(); j++) 
		{
			valor_b = (String) ordenado_parcial.get(j);
			
			if (valor_a.compareToIgnoreCase(valor_b) < 0)
			{
				ordenado_parcial.insertElementAt(valor_a,j);
				break;
			}
				
			// Reaching the last index without finding a greater element means the item belongs at
			// the end. The break is needed because add grows the Vector: without it the loop would
			// reach the new element, which compares equal to itself, and append it a second time.
			if(j == (ordenado_parcial.size()-1))
			{
				ordenado_parcial.add(valor_a);
				break;
			}
		}
	}
	
	return ordenado_parcial;
}

/**
 * Same insertion sort as ordenarAlfabeticamente, keyed on Archivo.getNombre(). The returned Vector
 * holds the same Archivo objects, and every name must be non-null.
 */
public static   Vector ordenarAlfabeticamenteVectorDeArchivos(Vector vectorDesordenado)
{		
	if(vectorDesordenado == null || vectorDesordenado.isEmpty())
		return vectorDesordenado;
		
	Vector ordenado_parcial = new Vector();
	
	//ordenamiento por Inserción
	
	//a la primera
	ordenado_parcial.add(vectorDesordenado.get(0));
	
	Archivo archivo_a = null;
	Archivo archivo_b = null;
	String valor_a,valor_b;
	valor_a = "";
	valor_b = "";
	
	//comparo más de la 2da en adelante
	for (int i = 1; i < vectorDesordenado.size(); i++) 
	{
		archivo_a = (Archivo) vectorDesordenado.get(i);
		valor_a = archivo_a.getNombre();
		
		for (int j = 0; j < ordenado_parcial.size(); j++) 
		{
			archivo_b = (Archivo) ordenado_parcial.get(j);
			valor_b = archivo_b.getNombre();
			
			if (valor_a.compareToIgnoreCase(valor_b) < 0)
			{
				ordenado_parcial.insertElementAt(archivo_a,j);
				break;
			}
				
			if(j == (ordenado_parcial.size()-1))
			{
				ordenado_parcial.add(archivo_a);
				break;
			}
		}
	}
	
	return ordenado_parcial;
}

/**
 * Insertion sort keyed on getArchivo().getNombre(). The first element is taken from the iterator
 * before the loop. Ties follow the iteration order of the Set. A null or empty Set gives a new
 * empty Vector, not the argument.
 */
public static  Vector ordenarAlfabeticamenteVectorDeArchivoCompartidoAula(Set setDesordenado)
{		
	if(setDesordenado == null || setDesordenado.isEmpty())
		return new Vector();
		
	Vector ordenado_parcial = new Vector();
	
	//ordenamiento por Inserción
	
	int contador = 0;
	Iterator iterator = setDesordenado.iterator();
	ordenado_parcial.add((ArchivoCompartidoAula)iterator.next());

	ArchivoCompartidoAula archivoCompartidoAula_a = null;
	ArchivoCompartidoAula archivoCompartidoAula_b = null;
	String valor_a,valor_b;
	valor_a = "";
	valor_b = "";

	int j;
	while(iterator.hasNext())
	{
		archivoCompartidoAula_a = (ArchivoCompartidoAula)iterator.next();
		valor_a = archivoCompartidoAula_a.getArchivo().getNombre();
		
		for (j = 0; j < ordenado_parcial.size(); j++) 
		{
			archivoCompartidoAula_b = (ArchivoCompartidoAula) ordenado_parcial.get(j);
			valor_b = archivoCompartidoAula_b.getArchivo().getNombre();
			
			if (valor_a.compareToIgnoreCase(valor_b) < 0)
			{
				ordenado_parcial.insertElementAt(archivoCompartidoAula_a,j);
				break;
			}
				
			if(j == (ordenado_parcial.size()-1))
			{
				ordenado_parcial.add(archivoCompartidoAula_a);
				break;
			}
		}
		contador++;
	}
	
	return ordenado_parcial;
}

/**
 * Same algorithm as the ArchivoCompartidoAula version, applied to PersonaArchivoCompartida items
 * and their file names.
 */
public static  Vector ordenarAlfabeticamenteVectorDePersonaArchivoCompartida(Set setDesordenado)
{		
	if(setDesordenado == null || setDesordenado.isEmpty())
		return new Vector();
		
	Vector ordenado_parcial = new Vector();
	
	//ordenamiento por Inserción
	
	int contador = 0;
	Iterator iterator = setDesordenado.iterator();
	ordenado_parcial.add((PersonaArchivoCompartida)iterator.next());

	PersonaArchivoCompartida personaArchivoCompartida_a = null;
	PersonaArchivoCompartida personaArchivoCompartida_b = null;
	String valor_a,valor_b;
	valor_a = "";
	valor_b = "";

	int j;
	while(iterator.hasNext())
	{
		personaArchivoCompartida_a = (PersonaArchivoCompartida)iterator.next();
		valor_a = personaArchivoCompartida_a.getArchivo().getNombre();
		
		for (j = 0; j < ordenado_parcial.size(); j++) 
		{
			personaArchivoCompartida_b = (PersonaArchivoCompartida) ordenado_parcial.get(j);
			valor_b = personaArchivoCompartida_b.getArchivo().getNombre();
			
			if (valor_a.compareToIgnoreCase(valor_b) < 0)
			{
				ordenado_parcial.insertElementAt(personaArchivoCompartida_a,j);
				break;
			}
				
			if(j == (ordenado_parcial.size()-1))
			{
				ordenado_parcial.add(personaArchivoCompartida_a);
				break;
			}
		}
		contador++;
	}
	
	return ordenado_parcial;
}







  /**
   * Day and month without zero padding: day 5 with month index 2 gives "[5/3]".
   */
  public static String formatearFechaComunicacionesDiaMes(Timestamp fecha) {
    
    return "[" + fecha.getDate() + "/" + (fecha.getMonth() + 1) + "]"; 
      
  }
  
  
  
  /**
   * Parses "d/m/yyyy" text, where day and month may have one or two digits, into a Timestamp at
   * 00:00:01.
   */
  public static Timestamp getTimestampDeFecha(String fecha) {
	  
	  return getTimestamp(Utils.getDia(fecha), Utils.getMes(fecha), Utils.getAnio(fecha));
  }
  
  
  
  /**
   * hora is appended straight after the day, so it must begin with a space, as " 23:59:59" does.
   * getTimestampDeFechaHr passes the text from the space onward for this reason.
   */
  public static Timestamp getTimestamp(String dia, String mes, String anio,String hora) {
		if(mes.length() == 1)  mes = "0" + mes;
		if(dia.length() == 1)  dia = "0" + dia;
		
		return Timestamp.valueOf(anio + "-" + mes + "-" + dia + hora);
}
  
  
  
  /**
   * Pads single-digit day and month and uses the fixed time 00:00:01.
   */
  public static Timestamp getTimestamp(String dia, String mes, String anio) {

    if(mes.length() == 1)  mes = "0" + mes;
    if(dia.length() == 1)  dia = "0" + dia;
    
    
    return Timestamp.valueOf(anio + "-" + mes + "-" + dia + " 00:00:01");
  }
  
  
  
  
  /**
   * Returns everything after the last '/', so the year is passed through unpadded.
   */
  public static String getAnio(String fecha) {
    int ult = fecha.lastIndexOf("/");
    
    return fecha.substring(ult+1, fecha.length());
  }
  
  
  /**
   * Returns the text between the first and the last '/', padded to two digits. For "7/3/" followed
   * by a year this gives "03".
   */
  public static String getMes(String fecha) {
    int pri = fecha.indexOf("/");
    int ult = fecha.lastIndexOf("/");
    
    String mes = fecha.substring(pri+1, ult);
    if(mes.length() == 1)  mes = "0" + mes;
    
    return mes;
  }
  
  
  /**
   * Returns the text before the first '/', padded to two digits: "7/3/..." gives "07". Without any
   * '/' indexOf is -1 and substring throws.
   */
  public static String getDia(String fecha) {
    int pri = fecha.indexOf("/");
    
    String dia = fecha.substring(0, pri);
    if(dia.length() == 1)  dia = "0" + dia;
    
    return dia;
  }
  
  
  
  /**
   * Rebuilds the same calendar day from its fields at 23:59:59, dropping the original time. A null
   * argument gives null.
   */
  public static Timestamp finDia(Timestamp dia) {
    if (dia == null) {
      return null;
    }
    
    String mes = String.valueOf(dia.getMonth()+1);
    if(mes.length() == 1)  mes = "0" + mes;
    
    String cantidadDiasMesString = String.valueOf(dia.getDate());
    
    if(cantidadDiasMesString.length() == 1)  cantidadDiasMesString = "0" + cantidadDiasMesString;
    return  Timestamp.valueOf(String.valueOf(dia.getYear()+1900) + "-" + mes + "-" + cantidadDiasMesString + " 23:59:59");    
  }
  
  /**
   * Same reconstruction as finDia but at 00:00:01, matching the start-of-day offset used elsewhere
   * in this class.
   */
  public static Timestamp comienzoDia(Timestamp dia) {
    if (dia == null) {
      return null;
    }
    
    String mes = String.valueOf(dia.getMonth()+1);
    if(mes.length() == 1)  mes = "0" + mes;
    
    String cantidadDiasMesString = String.valueOf(dia.getDate());
    
    if(cantidadDiasMesString.length() == 1)  cantidadDiasMesString = "0" + cantidadDiasMesString;
    return  Timestamp.valueOf(String.valueOf(dia.getYear()+1900) + "-" + mes + "-" + cantidadDiasMesString + " 00:00:01");    
  }
  
  
	/**
	 * February follows the Gregorian rule: 2024 and 2000 give 29 (the latter as divisible by 400),
	 * while 1900 gives 28 (divisible by 100 but not 400). A month outside 1-12 returns 0.
	 */
	public static int obtenerCantidadDiasMes(int mesNumero,int anio) {
		if (mesNumero == 1)
			return 31;
		if (mesNumero == 2)
			if (((anio % 4 == 0) && ((anio % 100 != 0))) || (anio % 400 == 0))
				return 29;
			else 
				return 28;
		if (mesNumero == 3)
			return 31;
		if (mesNumero == 4)
			return 30;
		if (mesNumero == 5)
			return 31;
		if (mesNumero == 6)
			return 30;
		if (mesNumero == 7)
			return 31;
		if (mesNumero == 8)
			return 31;
		if (mesNumero == 9)
			return 30;
		if (mesNumero == 10)
			return 31;
		if (mesNumero == 11)
			return 30;
		if (mesNumero == 12)
			return 31;
		return 0;
	}
	
	/**
	 * Exact, case-sensitive match through compareTo. Every element must be a non-null String, and
	 * an empty Vector returns false.
	 */
	public static boolean existeObjectStringEnVector(String objeto,Vector vector) {
		for (int i = 0; i < vector.size(); i++) {
			String objetoEnVector = (String)vector.get(i);
			if (objetoEnVector.compareTo(objeto) == 0)
				return true;
		}
		
		return false;
	}
	
    /**
     * Describes the time between now and a clock time today given as text. With sustraendo true it
     * is now minus that time (elapsed), otherwise that time minus now (remaining). A null part
     * keeps the current value of that field. Hours, minutes and seconds are subtracted field by
     * field.
     */
    public static String restoDeTiempo(String horaP, String minutos, String segundos, boolean sustraendo) {
        java.util.Date fechaActual = new java.util.Date();
        long milisegundosFechaActual = fechaActual.getTime();
        Time timeFechaActual = new Time(milisegundosFechaActual);
        
        long milisegundosFechaActual2 = fechaActual.getTime();
        Time timeFechaParametro = new Time(milisegundosFechaActual2);
    	
        
        if(horaP != null) {
        	timeFechaParametro.setHours(Integer.valueOf(horaP));
        }
        if(minutos != null){
        	timeFechaParametro.setMinutes(Integer.valueOf(minutos));
        }
        if(segundos != null){
        	timeFechaParametro.setSeconds(Integer.valueOf(segundos));
        }
        
        int restoHora = 0;
        int restoMinutes = 0;
        int restoSegundos = 0;
        
        
    	if (sustraendo) {
	        restoHora = (timeFechaActual.getHours()-timeFechaParametro.getHours());
	        restoMinutes = (timeFechaActual.getMinutes()-timeFechaParametro.getMinutes());
	        restoSegundos = (timeFechaActual.getSeconds()-timeFechaParametro.getSeconds());
    	} else {
	        restoHora = (timeFechaParametro.getHours()-timeFechaActual.getHours());
	        restoMinutes = (timeFechaParametro.getMinutes()-timeFechaActual.getMinutes());
	        restoSegundos = (timeFechaParametro.getSeconds()-timeFechaActual.getSeconds());
    	}
        
        String hora = restoHora + " hora ";
        if (restoHora > 1)
            hora = restoHora + " horas ";
        else
        	if (restoHora <= 0) {
        		hora = "";
        	}
        
        String minuto = restoMinutes + " minuto ";
        // Negative minutes borrow an hour. Example: now 10:20:00 with target 12:05:00 and
        // sustraendo false gives 2 hours and -15 minutes, which becomes 1 hour and 45 minutes, "1
        // hora 45 minutos ". Negative seconds are not borrowed; they just print as empty.
        if (restoMinutes < 0) {
        	restoMinutes += 60;
        	restoHora--;
        	if ((restoHora >0)&&(restoHora<=1)) {
                hora = restoHora + " hora ";        		
        	}
            if (restoHora > 1)
                hora = restoHora + " horas ";
            else
            	if (restoHora <= 0) {
            		hora = "";
            	}
        	if ((restoMinutes >0)&&(restoMinutes<=1)) {
                minuto = restoMinutes + " minuto ";        		
        	}
            else
                if (restoMinutes > 1)
                    minuto = restoMinutes + " minutos ";
        } else {
        	if(restoMinutes == 0){
                minuto = "";
        	}else{
	            if ((restoMinutes >0)&&(restoMinutes<=1)) {
	                minuto = restoMinutes + " minuto ";        		
	        	}
	            else
	                if (restoMinutes > 1)
	                    minuto = restoMinutes + " minutos ";
        	}
        }
        String segundo = restoSegundos + " segundo ";
        if (restoSegundos > 1)
            segundo = restoSegundos + " segundos ";
        else
        	if (restoSegundos <= 0) {
        		segundo = "";
        	}
        
        // When hours remain, the text is hours plus minutes and the seconds are left out.
        // Otherwise it is minutes plus seconds.
        if (hora.compareTo("")!=0) {
            return hora + minuto;
        } else {
            return minuto + segundo;
        }
    }
    
    /**
     * Both Time values come from the same millisecond value, so only the replaced fields differ.
     * The result is true when now is strictly after the given clock time today. Null parts keep
     * the current value, so equal times give false.
     */
    public static boolean fechaActualDespuesDe (String horaP, String minutos, String segundos) {
        java.util.Date fechaActual = new java.util.Date();
        long milisegundosFechaActual = fechaActual.getTime();
        Time timeFechaActual = new Time(milisegundosFechaActual);
        
        long milisegundosFechaActual2 = fechaActual.getTime();
        Time timeFechaParametro = new Time(milisegundosFechaActual2);
    	
        
        if(horaP != null) {
        	timeFechaParametro.setHours(Integer.valueOf(horaP));
        }
        if(minutos != null){
        	timeFechaParametro.setMinutes(Integer.valueOf(minutos));
        }
        if(segundos != null){
        	timeFechaParametro.setSeconds(Integer.valueOf(segundos));
        }
        
    	
    	return timeFechaActual.after(timeFechaParametro);
    }
    
    
    /**
     * Returns the text before the first ':', so "9:05" gives "9". Without a colon, indexOf is -1
     * and substring throws.
     */
    public static String getHora(String horaMinutos) {
        return horaMinutos.substring(0,horaMinutos.indexOf(":"));
    }
    
    /**
     * Returns the text after the first ':', so "9:05" gives "05". Without a colon the whole string
     * is returned.
     */
    public static String getMinutos(String horaMinutos) {
        return horaMinutos.substring(horaMinutos.indexOf(":")+1,horaMinutos.length());
    }
    
    
    
    /**
     * setMonth accepts values below zero and rolls into earlier years. Example: month index 1
     * minus 6 is -5, which normalises to index 7 of the previous year. A fecha_a_controlar equal
     * to that limit counts as expired.
     */
    public static boolean vencimientoDeFecha(int meses, Timestamp fecha_a_controlar) {
    	Timestamp fechaHoy = new Timestamp((new java.util.Date()).getTime());
    	// resta los meses indicados a la fecha de hoy
    	fechaHoy.setMonth(fechaHoy.getMonth() - meses); 
    	// vencida si la fecha_a_controlar no es posterior a esa fecha
    	if(fecha_a_controlar.after(fechaHoy))
    		return false;
    	return true;
    }
    
    
    
    
    
	/**
	 * Classifies the lower-cased os.name property by a few substrings. Only the two labels
	 * "WINDOWS" and "LINUX" are ever returned, and a name matching none of the substrings gives
	 * "LINUX".
	 */
	public static String consultarSistemaOperativo() {
		String OS = System.getProperty("os.name").toLowerCase();
		if (OS.indexOf("windows 9") > -1 || OS.indexOf("nt") > -1
				|| OS.indexOf("windows 2000") > -1 || OS.indexOf("windows 7") > -1
				|| OS.indexOf("windows xp") > -1)
			return "WINDOWS";
		else {
			if(OS.indexOf("mac") > -1)
				return "WINDOWS";
			else
				return "LINUX";
		}
	} 
	
	
	
	/**
	 * Draws four characters from the letter pool with SecureRandom and appends the current year
	 * from anioHoy. The result is four letters followed by the year's digits. Letters that appear
	 * more than once in the pool are drawn more often.
	 */
	public static StringBuffer getNuevaClave(){
		int k=0;
		Random r = new SecureRandom();
		String digits = "aaabcdeeefghiiijklmnooopqrstuuuvwxyz";
		StringBuffer buf = new StringBuffer();    
			int length = digits.length() - 1;
			for (int i = 0; i != 4; i++) {
				k = r.nextInt(length);
				buf.append(digits.charAt(k));
			}
			buf.append(anioHoy());
		return buf;
	}
	
	/**
	 * Deletion is refused only for rooms whose state is FINALIZADO, that have a history date, and
	 * where fechaElim is strictly before that date. Every other case returns true.
	 */
	public static boolean sePuedeEliminar(AulaCompuesta aula, Timestamp fechaElim) throws Exception {
		boolean sePuedeEliminar = true;
		if (aula.getEstadoAula().getDescripcion().compareTo(ESTADO_AULAS.FINALIZADO)==0) {
			// El aula esta finalizada
			if (aula.getFechaPasoHistorial()!=null) {
				// El aula ya fue pasada a historial
				if (fechaElim.before(aula.getFechaPasoHistorial())) {
					// Si la fecha de eliminacion es anterior al paso al historial, no se puede eliminar.
					sePuedeEliminar = false;
				}
			}
		}
		return sePuedeEliminar;
	}
	
	/**
	 * Prefixes the message with the current Timestamp's toString and "=>" before passing it to
	 * ImprimirReportes.
	 */
	public static void imprimirLog(String log){
		
		ImprimirReportes.ImprimirReporte(new Timestamp((new java.util.Date()).getTime()) + "=>" + log);	
		
	}
	
	
	/**
	 * The input is in KB, and unit steps are decimal 1000s: 1500 gives 1.5 MB, 2500000 gives 2.5
	 * GB, and anything under 1000 stays in KB. The number text comes from
	 * ManejoString.cortarDouble.
	 */
	public static String valorUnidadAlmacenamiento(double valor){
		
		double deKBaMB = 1000;
		double deKBaGB = (1000*1000);
		
		String unidad = "KB";
		
		if(valor >= deKBaMB){
			
			if(valor >= deKBaGB){
				unidad = "GB";
				valor = valor / deKBaGB;
			}
			else{
				unidad = "MB";
				valor = valor / deKBaMB;
			}
		}
		
		return ManejoString.cortarDouble(new Double(valor)) + " " + unidad;
	}
	
	
	/**
	 * Builds HTML text: the message, then one " - frame" line per stack element, each line ending
	 * in "<br/>". A null message prints as "null".
	 */
	public static String obtenerTraza(Exception ee){
		
		String stringTraza = "";
		
		StackTraceElement[] traza = ee.getStackTrace();
		
		
		stringTraza += ee.getMessage() + "<br/>";
		
		for (int i = 0; i <  traza.length; i++) {
			StackTraceElement elem = traza[i];
			stringTraza += " - " + elem.toString() + "<br/>";
		}
		
		return stringTraza;
		
	}
	
	
	
	
/**
 * If ee.toString() equals "comun.ExceptionReporteError", ee is rethrown as is. Otherwise the trace
 * is printed and frames are searched for the first whose file name equals claseJava and whose
 * method name equals metodo. That frame becomes an ExceptionReporteError labelled as a
 * file-system, database or code error. If no frame matches, the method returns without throwing.
 */
public static void generarExcepcion(Exception ee, String claseJava, String metodo) throws Exception{
		
	if(ee.toString().compareTo("comun.ExceptionReporteError") == 0)
		throw ee;
	else{
		ee.printStackTrace();
		
		
		StackTraceElement[] traza = ee.getStackTrace();
		
		for (int i = 0; i <  traza.length; i++) {
			StackTraceElement elem = traza[i];
			
			if(elem.getFileName().equals(claseJava) && elem.getMethodName().equals(metodo)){
				
				if(ee.toString().compareTo("comun.ExceptionArchivos") == 0){
					ExceptionArchivos exArc = (ExceptionArchivos)ee;
					
					throw new ExceptionReporteError("Sistema de Archivos",exArc.getMensajeError(),elem.getClassName(),elem.getFileName(),elem.getMethodName(),elem.getLineNumber());
				}
				else if(ee.toString().compareTo("comun.MyException") == 0){
					MyException myExc = (MyException)ee;
					throw new ExceptionReporteError("Base de Datos",myExc.getMensaje(),elem.getClassName(),elem.getFileName(),elem.getMethodName(),elem.getLineNumber());
				}
				else{
					throw new ExceptionReporteError("Codigo",traza[0].toString(),elem.getClassName(),elem.getFileName(),elem.getMethodName(),elem.getLineNumber());
				}
			}
		}
		
	}//end else
}

	
	/**
	 * Builds the error HTML shown to the user. The exception is first reduced to an
	 * ExceptionReporteError. That report is stored through HelperReporteError in its own
	 * transaction. A reports link is added when the user's permission on SECRETARIA for the campus
	 * allows it. The output is then shaped for an AJAX reply or for a full page.
	 */
	public static String informarExcepcion(Pagina pagina, Exception ee, String claseJava, String metodo, String msjUsr, boolean ajax, boolean soloMensajeError){
		
		ExceptionReporteError exc = null;
		
		
		// The last matching frame wins here. If no frame matches, the first frame of the trace
		// is used, and with no trace at all the given class and method.
		if(!(ee instanceof ExceptionReporteError)){
			
			StackTraceElement[] traza = ee.getStackTrace();
			
			for (int i = 0; i <  traza.length; i++) {
				StackTraceElement elem = traza[i];
				
				if(elem.getFileName().equals(claseJava) && elem.getMethodName().equals(metodo)){
					exc = new ExceptionReporteError("Codigo",traza[0].toString(),elem.getClassName(),elem.getFileName(),elem.getMethodName(),elem.getLineNumber());
				}
			}
			if(exc == null && traza.length > 0){
				StackTraceElement elem = traza[0];
				exc = new ExceptionReporteError("Codigo",traza[0].toString(),elem.getClassName(),elem.getFileName(),elem.getMethodName(),elem.getLineNumber());
			}
			if(exc == null){
				exc = new ExceptionReporteError("Codigo",ee.toString(),claseJava,claseJava,metodo,0);
			}
		}
		else{
			exc = (ExceptionReporteError)ee;
		}
		
		String html = "";
		String error = msjUsr;

		// File-system errors replace the caller's message with ERRORES.ARCHIVO. Other types keep
		// msjUsr.
		if(exc.getTipoError().compareTo("Sistema de Archivos") == 0){
			error = ERRORES.ARCHIVO;
		}
		
		
		String mensajeUsr = "";
		
		Long idCampus = null;
		HelperReporteError helperErrores = null;
		
		// Storing the report commits on success. On any failure it rolls back and the user still
		// gets the message, followed by TEXTOS.ERROR_NO_REGISTRADO. idCampus then stays null for
		// the permission lookup below.
		try{
		
			helperErrores = new HelperReporteError(pagina); 
			
			mensajeUsr = error + "<br/>" + helperErrores.informarError(exc);
			idCampus = helperErrores.getIdCampus();
			
			helperErrores.commit();
		}
		catch (Exception ex){
			
			if(helperErrores != null){
				helperErrores.rollback();
			}
			mensajeUsr = error + "<br/>" + TEXTOS.ERROR_NO_REGISTRADO;
		}
		
	
		String enlaceReportes = "";
		String linkReportes = pagina.getPathRaiz() + "siat/campus_reportar_errores.jsp";
		linkReportes = UtilsGenerarHtml.agregarParametroUrl(linkReportes, "REFRESH", new Long((new java.util.Date()).getTime()));
		
		String permisoCampus = pagina.obtenerPermisoRecurso(RECURSOS.SECRETARIA,idCampus); 
		
			// The reports link is only built when the permission is anything other than
			// TIPO_PERMISOS.NINGUNO; otherwise enlaceReportes stays empty.
			if(permisoCampus.compareTo(TIPO_PERMISOS.NINGUNO) != 0)
				enlaceReportes = "<a href=\"" + linkReportes + "?Visualizacion=" + "Administrador\" title= \"" + TITULOS_PAGINAS.REPORTE_ERRORES + "\">" + TITULOS_PAGINAS.REPORTE_ERRORES + "</a>\n"; 
			
		
		// For AJAX with soloMensajeError, only the caller's original msjUsr is shown, without the
		// stored-report text or link. Plain AJAX wraps everything in "ErrorAjax=(...)", which the
		// receiving page can detect.
		if(ajax){
			if(soloMensajeError){
				
				html = "<span class=\"alert alert-warning\">" + msjUsr + " </span>\n";				
			}
			else{
				html = "ErrorAjax=(" + mensajeUsr + " " + enlaceReportes + ")";
			}
		}
		else{
			
			if(mensajeUsr.length() > 0){
				html += UtilsGetHtmlResponsivo.getHTMLAlertaMensajePrecaucion("",mensajeUsr + " " + enlaceReportes);
			}
			
			// Outside AJAX the alert is followed by a centred link back to the home page, whose
			// path ContenidoInicio resolves for this Pagina.
			ContenidoInicio contenidoInicio = new ContenidoInicio(pagina);
			contenidoInicio = contenidoInicio.getContenidoInicio(pagina);
			
			html += "<br/><center><a href=\"" + contenidoInicio.getPathNombrePagina() + "\" " +  " title= \"P&aacute;gina inicial\">Volver" + pagina.getALaPagina() + "</a></center>\n";
		}
		
		return html;
		
	}  
	
	/**
	 * Trims the text and uppercases only its first character: "  hola mundo " gives "Hola mundo".
	 * Blank input gives "", and null throws on trim.
	 */
	public static String mayusculaPrimera (String dato)   //Convierte en mayuscula la primera letra de una cadena
	{
	String cadena=dato.trim();
	String resultado=""; char[] caracteres;
	if (cadena.compareTo("")!=0)
		{
		caracteres=cadena.toCharArray();
		caracteres[0]=Character.toUpperCase(caracteres[0]);
		resultado=new String(caracteres);
		}
	return resultado;
	}
	
	
	
	/**
	 * Moves to the last row and reads its number as the row count. The finally block moves back
	 * before the first row so the caller can still iterate from the start. This needs a scrollable
	 * ResultSet: a forward-only one throws SQLException, which is printed, and the result is 0. An
	 * empty or null result also gives 0.
	 */
	public static int getCantidadRegistrosResultset(ResultSet resultSet){
		if(resultSet == null){
			return 0;
		}
		
		try {
			resultSet.last();
			
			return resultSet.getRow();
		} catch (SQLException exp) {
			exp.printStackTrace();
		} finally {
			
			try {
				resultSet.beforeFirst();
			} catch (SQLException exp) {
				exp.printStackTrace();
			}
			
			
		}
		
		return 0;
	}
	
	/**
	 * Replaces carriage return (13), line feed (10) and tab (9) bytes with spaces (32), then
	 * trims. A single leading "<p>" and a trailing "</p>" are then removed. Example:
	 * "<p>Hola</p>\n" gives "Hola".
	 */
	public static String organizarTexto(String texto){
		byte[] pru = texto.getBytes();
		
		for(int j=0; j < texto.length(); j++){
			if(pru[j] == 13 || pru[j] == 10 || pru[j] == 9){
				pru[j] = 32;
			}
		}
		
		String prueba = new String(pru);
		prueba = prueba.trim();
		
		
		int pos = prueba.indexOf("<p>");
		
		if (pos != -1) {
			if (pos == 0) { // comienza con <p>
				prueba = prueba.substring(3, prueba.length());
			}
			
		}
		
		int pos2 = prueba.indexOf("</p>");
		
		if (pos2 != -1) {
			if (pos2 == (prueba.length()-4)) { // termina con </p>
				prueba = prueba.substring(0, prueba.length() - 4);
			}
			
		}
		
		prueba = prueba.trim();
		
		return prueba;
	}
	
	/**
	 * Returns boolean expression text that tests whether campoBD, lower-cased, contains the value
	 * either as typed or with accented vowels replaced. Backslashes are escaped before quotes, so
	 * the backslashes added for quotes are not doubled again. Example: "Canción" matches "canción"
	 * or "cancion".
	 */
	public static String armarFiltroBusquedaTexto(String campoBD, String valor){
		valor = valor.toLowerCase().trim();
		// escapa barras y comillas para no romper el literal del filtro
		valor = valor.replace("\\", "\\\\").replace("\"", "\\\"");
		
		String valorSinAcento = valor;

		valorSinAcento = valorSinAcento.replaceAll("\u00e1", "a");
		valorSinAcento = valorSinAcento.replaceAll("\u00e9","e");
		valorSinAcento = valorSinAcento.replaceAll("\u00ed","i");
		valorSinAcento = valorSinAcento.replaceAll("\u00f3","o");
		valorSinAcento = valorSinAcento.replaceAll("\u00fa","u");		
		
		return "(" +
						campoBD + ".toLowerCase().indexOf(\"" + valor + "\")>= 0 || " +
						campoBD + ".toLowerCase().indexOf(\"" + valorSinAcento + "\")>= 0" +
						" )";
	}
	
	/**
	 * Zero-pads each part: (9, 5, 0) gives "09:05:00 hr.".
	 */
	public static String getHoraString(int hr, int min, int seg){
		String msj = "";
    	if (hr < 10) {
        	msj += "0" + hr;
    	}else{
    		msj += hr;
    	}
    	if (min < 10) {
        	msj += ":" + "0" + min;
    	}else{
    		msj += ":" + min;
    	}
    	if (seg < 10) {
        	msj += ":" + "0" + seg;
    	}else{
    		msj += ":" + seg;
    	}
    	msj += " hr.";
    	return msj;
	}
	
	
	/**
	 * Takes milliseconds. 3725000 gives 3725 seconds, which is 1 hour, 2 minutes and 5 seconds,
	 * "01:02:05 hrs.". Under an hour the hour field is left out: 125000 gives "02:05 min.".
	 * intValue keeps only 32 bits, so values above Integer.MAX_VALUE milliseconds, about 24.8
	 * days, wrap around.
	 */
	public static String getHoraString(Long hora){
		String msj = "";
		int ho = hora.intValue()/1000;
		int hr = ho/3600;
		ho = ho - (hr*3600);
		int min = ho/60;
		int seg = ho - (min*60);
		String unidad = "min.";
		
		if (hr > 0) {
	    	if (hr < 10) {
	        	msj += "0" + hr;
	    	}else{
	    		msj += hr;
	    	}
	    	msj += ":";
	    	unidad = "hrs.";
		}
		
    	if (min < 10) {
        	msj += "0" + min;
    	}else{
    		msj += min;
    	}
    	if (seg < 10) {
        	msj += ":" + "0" + seg;
    	}else{
    		msj += ":" + seg;
    	}
    	msj += " " + unidad;
		
		return msj;
	}
	
	 /**
	  * The output has the shape Timestamp.valueOf parses, so the value round-trips at whole-second
	  * precision.
	  */
	 public static String getFechaHrBD(Timestamp myDate){
   	     // "HH" is the 24-hour field, so 15:00 prints as 15:00.
   	     String formatoFecha = "yyyy-MM-dd HH:mm:ss";
   	     SimpleDateFormat dateFormat = new SimpleDateFormat(formatoFecha);
   	     return  dateFormat.format(myDate);

   	 }
	
	
	/**
	 * path and nombreArchivo are joined without a separator, so path must end with one. FileWriter
	 * replaces any existing file. println adds a line separator after contenido, and close flushes
	 * through both wrapped writers.
	 */
	public static String generarArchivo(String path, String nombreArchivo, String contenido,
			String tamLetra) throws Exception{
		FileWriter f = new FileWriter(path+nombreArchivo);   //Creo el archivo que voy a escribir
		BufferedWriter bw = new BufferedWriter(f);  //Creo un buffer de escritura para luego escribir el archivo
		PrintWriter arch=new PrintWriter(bw);       //Creo el escritor de texto sobre el buffer
		
		
		arch.println(contenido);
		
		
		
		arch.close();
		return "Archivo generado";
	}
	
	
	/**
	 * Splits at the first space. The date part goes through getDia, getMes and getAnio, and the
	 * time keeps its leading space, which the four-argument getTimestamp needs, as in "7/3/yyyy
	 * 10:30:00".
	 */
	public static Timestamp getTimestampDeFechaHr(String fecha){
		String fech = fecha.substring(0,fecha.indexOf(" "));
		String hr = fecha.substring(fecha.indexOf(" "),fecha.length());
		return Utils.getTimestamp(Utils.getDia(fech), Utils.getMes(fech), Utils.getAnio(fech),hr);
	}
	
	/**
	 * Same split at the first dot as agregarLoginFecha. The prefix is
	 * surname_name_Doc<number>_recurso, and the whole result passes through
	 * ManejoString.eliminarCaractaresRaros. A null file name returns null.
	 */
	public static String obtenerNombreArchivo(Persona pers, String recurso, String nombreArchivo){
		
		if(nombreArchivo != null){
			String nombre = nombreArchivo;
			String extension = "";
			
			if(nombreArchivo.indexOf(".")!=-1) {
				nombre = nombreArchivo.substring(0, nombreArchivo.indexOf("."));
				extension = nombreArchivo.substring(nombreArchivo.indexOf("."),nombreArchivo.length());
			}
			
			
			return ManejoString.eliminarCaractaresRaros(pers.getApellido()+"_"+pers.getNombre()+"_Doc"+ pers.getNumeroDoc()+ "_" + recurso + "_" + nombre + "_" + hoyFechaHoraString() + extension);
		}else{
			return null;
		}
	}
	
}
