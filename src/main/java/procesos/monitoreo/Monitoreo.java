/*
 * Checks whether the SIAT web application answers and whether the disk has room, and restarts
 * Tomcat and MySQL through their init scripts when either check fails. main reads server
 * addresses, service names and paths from an ini file into the static fields. It then picks the
 * page URL and df command for the server it runs on and calls controlMonitoreo. A false result
 * leads to process snapshots, a stop of both services, copiaYEliminacionDelLog, a restart and
 * notification mails. After that, unless interrupted, it runs df, parses the free gigabytes with
 * tratamientoSalidaEstandarDelDF and, below 10, removes today's rotated Tomcat log, restarts the
 * services and mails again.
 */
package procesos.monitoreo;

import comun.ImprimirReportes;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.sql.Timestamp;

import utils.IniFile;
import utils.ObtenerValorVariableEntorno;
import utils.Utils;
import utils.mail.EnviarMailGmail;

public class Monitoreo {

	/**
	 * Evaluated once when the class loads; every path below, including the ini file location, is
	 * built on it with the trailing slash added here.
	 */
	public static String HOME_SIAT = ObtenerValorVariableEntorno.getValorVariabkle("HOME_SIAT")+"/";
	
	/**
	 * Destination folder for the log copies made by copiaYEliminacionDelLog.
	 */
	public static String RUTA_DE_LOGs_NUESTROS=HOME_SIAT+"log/";
	
	/**
	 * main fills these from the ini file; they serve as init script names under /etc/init.d, in
	 * the grep and /opt paths, and in log text.
	 */
	public static String VERSION_TOMCAT = "";
	public static String VERSION_MySQL = "";
	
	/**
	 * main compares the current address with the other three to pick the server type, which
	 * decides the page URL and the disk device to check.
	 */
	public static String IP_SERVIDOR_CORRIENTE = "";
	public static String IP_SERVIDOR_PRODUCCION = "";
	public static String IP_SERVIDOR_PRUEBA = "";
	public static String IP_SERVIDOR_SIMULACRO = "";
	
	/**
	 * Page fetched by controlMonitoreo; main sets it to home plus index.jsp, or
	 * index_simulacro.jsp on the SIMULACRO server.
	 */
	public static String URL = "";

	/**
	 * The initializer runs while VERSION_TOMCAT is still empty, which gives "/var/log//"; main
	 * replaces the value with the logsTomcat ini parameter before copiaYEliminacionDelLog reads
	 * it.
	 */
	public static String LOGs_SIAT_DEL_TOMCAT="/var/log/"+VERSION_TOMCAT+"/";

	/**
	 * Returns true only when the URL answers HTTP 200 and the body contains the daily access
	 * counter paragraph. Any other code, a missing marker or any exception, including an empty
	 * URL, gives false, which main treats as a hung server.
	 */
	public static boolean controlMonitoreo(){
		int codigo = 0;
		
		try{
			URL url = new URL(URL);

			URLConnection conexion = url.openConnection();
			ImprimirReportes.ImprimirReporte("URL consultada: "+conexion.getURL());
			// With output enabled, getOutputStream makes HttpURLConnection send a POST; nothing is
			// written, and the writer is only flushed.
			conexion.setDoOutput(true);
			OutputStreamWriter wr = new OutputStreamWriter(conexion.getOutputStream());

			HttpURLConnection httpURLConnection = (HttpURLConnection) conexion;
			// getResponseCode sends the request and blocks until the status line arrives.
			codigo = httpURLConnection.getResponseCode();
			ImprimirReportes.ImprimirReporte("Codigo Respuesta URL: "+codigo);
			String html = "";
			if(codigo == 200){
				wr.flush();

				DataInputStream dis = new DataInputStream(conexion.getInputStream());
				String inputLine;

		        // readLine strips line ends, so html is the page joined without separators, and
		        // the marker must sit on a single line to be found.
		        while ((inputLine = dis.readLine()) != null) {
		        	html+=inputLine;
		        }

				// La home responde bien si muestra el contador de accesos del día
				if (html.indexOf("<p class=\"accesos\"><strong>hoy:</strong>")>-1){

					return true;

				}else{
					return false;
				}
				
			}else{
				return false;
			}
		}catch (Throwable e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Returns the number in the third piece of the df output split on capital G, which is the
	 * Avail column of df -h. For the joined output "Filesystem Size Used Avail Use% Mounted
	 * on/dev/md0 100G 80G 15G 84% /" the pieces are "...100", " 80", " 15" and " 84% /", so the
	 * result is 15. With fewer than three pieces, index 2 throws ArrayIndexOutOfBoundsException,
	 * which main does not catch. A column shown in M or T shifts the pieces, so a different column
	 * is read.
	 */
	public static int tratamientoSalidaEstandarDelDF(String retorno){
		String[] cortado = retorno.split("G");// que no es más que sacarme la G de todo bytes y me quede con su valor
		String parte = cortado[2];
		String valido = "";
		char c;
		for (int j=0; j<parte.length();j++){
			c = parte.charAt(j);
			// Only spaces are removed. Any other character left in the piece makes the parse
			// throw, except a decimal comma (df -h under a Spanish locale), read as a point.
			if (c!=' '){
				valido += c;
			}
		}
		// A fraction such as 9.5 is dropped, so it counts as 9.
		return (int) Double.parseDouble(valido.replace(',', '.'));
	}
	

	/**
	 * Copies today's rotated Tomcat log into our log folder, then deletes the original once the copy succeeds. Returns
	 * the copy's path, or "" when today's log does not exist.
	 */
	public static String copiaYEliminacionDelLog(){
		ImprimirReportes.ImprimirReporte("Ruta donde están los logs del SIAT: "+LOGs_SIAT_DEL_TOMCAT);
		ImprimirReportes.ImprimirReporte("Ruta donde almacenamos los logs nuestros: "+RUTA_DE_LOGs_NUESTROS);
		String pathUltimoLog="";

		// Today's rotated log is named catalina.out.<year>-<MM>-<DD>.log; the branches zero-pad
		// single digits, so month 3 becomes "-03" and month 11 stays "-11".
		pathUltimoLog=LOGs_SIAT_DEL_TOMCAT+"catalina.out.";
		java.sql.Timestamp hoy = Utils.hoySqlDate();
		pathUltimoLog+=Utils.anio(hoy);
		int mes = Utils.mes(hoy);
		if (mes<10){
			pathUltimoLog+="-0"+mes;
		}else{
			pathUltimoLog+="-"+mes;
		}
		int dia = Utils.dia(hoy);
		if (dia<10){
			pathUltimoLog+="-0"+dia;
		}else{
			pathUltimoLog+="-"+dia;
		}
		pathUltimoLog+=".log";
		
		ImprimirReportes.ImprimirReporte("pathOrigen: "+pathUltimoLog);
		String pathDestino="";
		
		File fileOrigen = new File(pathUltimoLog);
		
		ImprimirReportes.ImprimirReporte("Se encontro el Archivo Origen: "+fileOrigen.exists());
		boolean seCopio=false;
		if(fileOrigen.exists()){
			
			// The copy's name uses Timestamp.toString, which appends the time part after the date,
			// so the name holds a space and colons.
			pathDestino=RUTA_DE_LOGs_NUESTROS+"error_catalina_"+hoy.toString()+".log";
			ImprimirReportes.ImprimirReporte("pathDestino: "+pathDestino);
			File fileDestino = new File(pathDestino);
			
		    try {
		    	InputStream in = new FileInputStream(fileOrigen);
				OutputStream out = new FileOutputStream(fileDestino);
			
			    //Copy the bits from input stream to output stream
			    byte[] buf = new byte[1024];
			    int len;
			    while ((len = in.read(buf)) > 0) {
			        out.write(buf, 0, len);
			    }
			    in.close();
			    out.close();
			    // Set only after both streams closed without an IOException.
			    seCopio=true;
			   
			    
			}catch (FileNotFoundException ex) {
				ex.printStackTrace();
				seCopio=false;
			} catch(IOException e) {
				e.printStackTrace();
				seCopio=false;
			}
			ImprimirReportes.ImprimirReporte("Se encontro el Archivo Destino: "+fileDestino.exists());
		    
			if(seCopio){
				ImprimirReportes.ImprimirReporte("Se copio correctamente el Log del error en nuestro directorio de Logs.");
			}else{
				ImprimirReportes.ImprimirReporte("No se pudo copiar correctamente el Log del error en nuestro directorio de Logs.");
			}
		}
		boolean seElimino=false;
		
		/** ELIMINACION **/
		seElimino=seCopio && fileOrigen.delete();
		if(seElimino){
			ImprimirReportes.ImprimirReporte("Se elimino correctamente el Log del error."); 
		}else{
			ImprimirReportes.ImprimirReporte("No se pudo eliminar correctamente el Log del error.");
		}
		return pathDestino;
	}
	
	
	/**
	 * Runs one monitoring pass: configuration, then the liveness check with a possible restart,
	 * then the disk check with a possible cleanup and restart.
	 */
	public static void main(String[] args){
		
		/** Leer el parámetro del INI **/
		IniFile iniFile = new IniFile();
		iniFile.setNameFile(HOME_SIAT+"configuracion/siatReloaded.ini");

		// The four addresses are compared as exact strings after trimming.
		IP_SERVIDOR_CORRIENTE=iniFile.getParametro("ipServidor").trim();
		IP_SERVIDOR_PRODUCCION=iniFile.getParametro("ipServidorProduccion").trim();
		IP_SERVIDOR_PRUEBA=iniFile.getParametro("ipServidorPrueba").trim();
		IP_SERVIDOR_SIMULACRO=iniFile.getParametro("ipServidorSimulacro").trim();
		
		VERSION_MySQL=iniFile.getParametro("versionMySQL").trim();
		VERSION_TOMCAT=iniFile.getParametro("versionTomcat").trim();
		LOGs_SIAT_DEL_TOMCAT=iniFile.getParametro("logsTomcat").trim();

		// Runtime.exec(String) splits these on spaces and runs them directly, without a shell.
		String stopTomcat="/etc/init.d/"+VERSION_TOMCAT+" stop";
		String startTomcat="/etc/init.d/"+VERSION_TOMCAT+" start";
		
		String stopMySql="/etc/init.d/"+VERSION_MySQL+" stop";
		String startMySql="/etc/init.d/"+VERSION_MySQL+" start";
		
		String servidor="";
		
		String rutinaEjecucionDF="";

		// These need a shell for the pipe and the redirection, so they later run through /bin/sh
		// -c; their output goes to files under the siat2 webapp folder, not to this process.
		String rutinaEjecucionPSTomcat7="ps ax | grep "+VERSION_TOMCAT+" > /opt/"+VERSION_TOMCAT+"/webapps/siat2/PS-tomcat";
		String rutinaEjecucionPSRsync="ps ax | grep rsync > /opt/"+VERSION_TOMCAT+"/webapps/siat2/PS-rsync";
		String rutinaEjecucionPSCompleto="ps ax > /opt/"+VERSION_TOMCAT+"/webapps/siat2/PS-Completo";
		String home=iniFile.getParametro("rutaHttpServidor").trim()+iniFile.getParametro("aplicacion").trim()+"/";
		
		// If the current address matches none of the three, servidor, URL and rutinaEjecucionDF
		// stay empty. The PRUEBA and SIMULACRO branches reassign stopTomcat and startTomcat to the
		// values they already hold.
		if (IP_SERVIDOR_CORRIENTE.compareTo(IP_SERVIDOR_PRODUCCION)==0){
			/** PRODUCCIÓN **/
			rutinaEjecucionDF="df -h /dev/md0";
			servidor="PRODUCCION";
			URL=home+"index.jsp";
		}else if (IP_SERVIDOR_CORRIENTE.compareTo(IP_SERVIDOR_PRUEBA)==0){
			/** PRUEBA **/

			stopTomcat="/etc/init.d/"+VERSION_TOMCAT+" stop";
			startTomcat="/etc/init.d/"+VERSION_TOMCAT+" start";
			
			rutinaEjecucionDF="df -h /dev/sda1";
			servidor="PRUEBA";
			URL=home+"index.jsp";
		}else if (IP_SERVIDOR_CORRIENTE.compareTo(IP_SERVIDOR_SIMULACRO)==0){
			stopTomcat="/etc/init.d/"+VERSION_TOMCAT+" stop";
			startTomcat="/etc/init.d/"+VERSION_TOMCAT+" start";
			

			rutinaEjecucionDF="df -h /dev/sda1";
			servidor="SIMULACRO";
			URL=home+"index_simulacro.jsp";
		}
		ImprimirReportes.ImprimirReporte("==========================Iniciando Monitoreo en el Servidor de "+servidor+": "+Utils.hoyFechaHoraString()+"==========================");
		
		
		try {
			// A false result runs the restart sequence; true only logs. In both cases the disk
			// check below follows.
			boolean resControl = controlMonitoreo();
			if (!resControl){
				try {
					ImprimirReportes.ImprimirReporte("Se subirá el servidor porque está clavado.");
					ImprimirReportes.ImprimirReporte("Consultando los Procesos del Tomcat7, RSYNC y Completo: "+Utils.hoyFechaHoraString());
					// Obtener la fecha del día de hoy
					java.sql.Timestamp hoy = Utils.hoySqlDate();
					
					// Only the rsync and full snapshot names get a date suffix, PS-rsync followed
					// by <year>-<MM>-<DD>.log, so each run of the Tomcat snapshot overwrites the
					// same file.
					rutinaEjecucionPSRsync+=Utils.anio(hoy);
					rutinaEjecucionPSCompleto+=Utils.anio(hoy);

					int mes = Utils.mes(hoy);
					if (mes<10){
						rutinaEjecucionPSRsync+="-0"+mes;
						rutinaEjecucionPSCompleto+="-0"+mes;
					}else{
						rutinaEjecucionPSRsync+="-"+mes;
						rutinaEjecucionPSCompleto+="-"+mes;
					}
					int dia = Utils.dia(hoy);
					if (dia<10){
						rutinaEjecucionPSRsync+="-0"+dia;
						rutinaEjecucionPSCompleto+="-0"+dia;
					}else{
						rutinaEjecucionPSRsync+="-"+dia;
						rutinaEjecucionPSCompleto+="-"+dia;
					}
					rutinaEjecucionPSRsync+=".log";
					rutinaEjecucionPSCompleto+=".log";
					
					ImprimirReportes.ImprimirReporte("Ejecutando procesos de PS........");
					ImprimirReportes.ImprimirReporte("Rutina 1: "+rutinaEjecucionPSTomcat7);
					ImprimirReportes.ImprimirReporte("Rutina 2: "+rutinaEjecucionPSRsync);
					ImprimirReportes.ImprimirReporte("Rutina 3: "+rutinaEjecucionPSCompleto);

					Process process = Runtime.getRuntime().exec(new String[]{"/bin/sh", "-c", rutinaEjecucionPSTomcat7});
					process.waitFor();
					// This is the shell's exit code, which is that of the last command in the
					// pipeline, grep.
					int exitCode = process.exitValue();
					ImprimirReportes.ImprimirReporte("VALOR DEL EXIT DEL PROCESO: "+exitCode);
					
				if (exitCode==0){
					ImprimirReportes.ImprimirReporte("ENTRO A TRATAR LA SALIDA de la EJECUCION");
					// The pipeline's output is redirected into a file, so this reads only what the
					// shell itself prints.
					BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));
					String line;
					String retorno = "";
					while ((line = br.readLine()) != null) {
						retorno += line.toString();
					}
					ImprimirReportes.ImprimirReporte("RESULTADO PS Tomcat: "+retorno);
				}

					process = Runtime.getRuntime().exec(new String[]{"/bin/sh", "-c", rutinaEjecucionPSRsync});
					process.waitFor();
					
					process = Runtime.getRuntime().exec(new String[]{"/bin/sh", "-c", rutinaEjecucionPSCompleto});
					process.waitFor();
					
					ImprimirReportes.ImprimirReporte("Termino ejecución procesos de PS: "+Utils.hoyFechaHoraString());

					ImprimirReportes.ImprimirReporte("Haciendo STOP del Tomcat, version: "+VERSION_TOMCAT);
					// Tomcat is stopped first, then MySQL, and the log is copied while both are
					// down; they are started in reverse order.
					process = Runtime.getRuntime().exec(stopTomcat);
					process.waitFor();

					ImprimirReportes.ImprimirReporte("Haciendo STOP del MySQL, version: "+VERSION_MySQL);
					process = Runtime.getRuntime().exec(stopMySql);
					process.waitFor();
					
					/**COPIAR EL ÚLTIMO LOG Y ELIMINARLO**/
					String destino = copiaYEliminacionDelLog();

					ImprimirReportes.ImprimirReporte("Haciendo START del MySQL, version: "+VERSION_MySQL);
					process = Runtime.getRuntime().exec(startMySql);
					process.waitFor();

					ImprimirReportes.ImprimirReporte("Haciendo el START del Tomcat, version: "+VERSION_TOMCAT);
					// No waitFor here: the start script is launched and main goes on to the mails
					// without waiting for Tomcat.
					Runtime.getRuntime().exec(startTomcat);

					EnviarMailGmail enviarMail = new EnviarMailGmail();
					hoy = Utils.hoySqlDate(); 
					String asunto="REINICIO del SIAT "+servidor+" por falta de respuesta"; 
					String mail="Se reinció el servidor del SIAT "+servidor+" en la fecha y hora: "+hoy.toLocaleString()+" por no responder a la peticion de la home del SIAT. Y el log quedó almacenado en el siguiente archivo: "+destino;
					// Each recipient gets its own send with the same subject and body.
					enviarMail.enviandoMail(true, "destinatario1@correo.example", asunto, mail, "", "");
					enviarMail.enviandoMail(true, "destinatario2@correo.example", asunto, mail, "", "");
					enviarMail.enviandoMail(true, "destinatario3@correo.example", asunto, mail, "", "");
					
					ImprimirReportes.ImprimirReporte("Se reinició correctamente el Servidor.");
				} catch (IOException e) {
					// Only IOException is caught here; an InterruptedException from any waitFor
					// leaves through the outer catch and skips the disk check.
					e.printStackTrace();
				}
			}else{
				ImprimirReportes.ImprimirReporte("El servidor esta arriba ===> OK el "+VERSION_MySQL+" y el "+VERSION_TOMCAT+".");
			}
			
			try {
				// espacio en disco
				ImprimirReportes.ImprimirReporte("Controlando espacio en disco, ejecutando: "+rutinaEjecucionDF);
	
				// Runs without a shell; the lines are joined without line breaks before parsing,
				// which gives the form tratamientoSalidaEstandarDelDF splits on G.
				Process process = Runtime.getRuntime().exec(rutinaEjecucionDF);
				process.waitFor();
				int exitCode = process.exitValue();
				
				if (exitCode==0){
					BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));
					
					String line;
					String retornoDF = "";
					while ((line = br.readLine()) != null) {
						retornoDF += line.toString();
					}
					
					int espacioLibre = tratamientoSalidaEstandarDelDF(retornoDF);
					// The threshold is 10 GB free on a value already truncated to whole gigabytes,
					// so 10.7 GB counts as 10 and does not trigger the cleanup.
					if (espacioLibre<10){
						ImprimirReportes.ImprimirReporte("Falta espacio disponible, hay "+espacioLibre+" GB libre.");
						ImprimirReportes.ImprimirReporte("Haciendo STOP del Tomcat, version: "+VERSION_TOMCAT);
						process = Runtime.getRuntime().exec(stopTomcat);
						process.waitFor();
						ImprimirReportes.ImprimirReporte("Haciendo STOP del MySQL, version: "+VERSION_MySQL);
						process = Runtime.getRuntime().exec(stopMySql);
						process.waitFor();
						
						// This cd runs in its own shell, which exits at once, so it leaves this
						// process's working directory unchanged; the rm below uses the path built
						// from LOGs_SIAT_DEL_TOMCAT.
						process = Runtime.getRuntime().exec(new String[]{"/bin/sh", "-c", "cd /var/log/"+VERSION_TOMCAT+"/"});
						process.waitFor();
						String nombreArchivoLog="";
						java.sql.Timestamp hoy = Utils.hoySqlDate();
						
						// The name is built as in copiaYEliminacionDelLog, so this targets the
						// same daily file.
						nombreArchivoLog=LOGs_SIAT_DEL_TOMCAT+"catalina.out.";
						nombreArchivoLog+=Utils.anio(hoy);
						int mes = Utils.mes(hoy);
						if (mes<10){
							nombreArchivoLog+="-0"+mes;
						}else{
							nombreArchivoLog+="-"+mes;
						}
						int dia = Utils.dia(hoy);
						if (dia<10){
							nombreArchivoLog+="-0"+dia;
						}else{
							nombreArchivoLog+="-"+dia;
						}
						nombreArchivoLog+=".log";

						ImprimirReportes.ImprimirReporte("Eliminando el Log: "+nombreArchivoLog);
						// The rm exit code is not checked, so a missing file still leads to the
						// restart and the mails.
						process = Runtime.getRuntime().exec("rm "+nombreArchivoLog);
						process.waitFor();
						
						ImprimirReportes.ImprimirReporte("Haciendo START del MySQL, version: "+VERSION_MySQL);
						process = Runtime.getRuntime().exec(startMySql);
						process.waitFor();
						ImprimirReportes.ImprimirReporte("Haciendo START del Tomcat, version: "+VERSION_TOMCAT);
						Runtime.getRuntime().exec(startTomcat);
						
						EnviarMailGmail enviarMail = new EnviarMailGmail();
						hoy = Utils.hoySqlDate(); 
						String asunto="REINICIO del SIAT "+servidor+" por falta de espacio en el disco"; 
						String asuntoSMS="REINICIO del SIAT";
						String mail="Se reinció el servidor del SIAT "+servidor+" y se eliminó el catalina.out; en la fecha y hora: "+hoy.toLocaleString()+" por quedar poco espacio en el disco. Precisamente hay "+espacioLibre+"GB libres.";
						String asuntoMobile=hoy.toLocaleString()+" por falta espacio disco"; 
						enviarMail.enviandoMail(true, "destinatario1@correo.example", asunto, mail, "", "");
						enviarMail.enviandoMail(true, "destinatario2@correo.example", asunto, mail, "", "");
						enviarMail.enviandoMail(true, "destinatario3@correo.example", asunto, mail, "", "");
						
						ImprimirReportes.ImprimirReporte("Se liberó espacio y se reinicio correctamente el servidor.");
					}else{
						ImprimirReportes.ImprimirReporte("Hay suficiente espacio en el disco, precisamente hay: "+espacioLibre+" GB.");
					}
				}else{
					// A nonzero df exit only logs; no restart happens.
					ImprimirReportes.ImprimirReporte("Algo mal hubo al ejecutar df - codigo de error:"+exitCode+".");
				}
				
			} catch (IOException e) {
				e.printStackTrace();
				ImprimirReportes.ImprimirReporte("Algo mal hubo al ejecutar df.");
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
			ImprimirReportes.ImprimirReporte("Algo mal hubo al ejecutar los controles del Monitoreo.");
		}
		
		// Reached after a normal pass and after any caught IOException or InterruptedException.
		ImprimirReportes.ImprimirReporte("====================================Termino el Monitoreo a las "+Utils.hoyFechaHoraString()+"==================================");
		
	}

}
