package utils;

import comun.ExceptionArchivos;
import comun.ImprimirReportes;
import comun.constantes.SCRIPT_BASH;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import server.Singleton;

/**************************************************************************************************************
* Manejo de procesos en Linux por EXEC de JAVA
**********************************************************************************************************/

public class ProcesosEnLinux 
{

	public static boolean comprimir(	String					nombreArchivo, 
																	String				pathCarpetasArchivosAComprimir, 
																	String				rutaContenedoraCarpetaAcomprimir,
																	String				fechaComprimir) throws Exception
	{
		try
		{
			if(Utils.consultarSistemaOperativo().compareTo("LINUX")!=0)
				return true;
			
			String rutaDestinoConNombreArchivoResultadoZip = Singleton.HOME_DIR_TEMPORAL + nombreArchivo+"-"+ fechaComprimir+ ".zip";
			String sentenciaZIP = SCRIPT_BASH.COMPRIMIR_ZIP  + " " + rutaContenedoraCarpetaAcomprimir + " " +  rutaDestinoConNombreArchivoResultadoZip + " " + pathCarpetasArchivosAComprimir;
			
			int exitCode = ejecutarProcesoEnLinux(sentenciaZIP);
			if(exitCode!=0)
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		catch (Exception ex)
		{
			throw new ExceptionArchivos("No se pudo comprimir la carpeta", "ProcesosEnLinux.java", "comprimir");				
		}
	}
	
	public static boolean copiarCP(	String			archivoOrigen,
																String			carpetaDestino) throws Exception
	{
		try
		{
			if(Utils.consultarSistemaOperativo().compareTo("LINUX")!=0)
				return true;
			
			String sentencia = SCRIPT_BASH.COPIAR_CP  + " " + archivoOrigen + " " +  carpetaDestino ;
			int exitCode = ejecutarProcesoEnLinux(sentencia);
			if(exitCode!=0)
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		catch (Exception ex)
		{
			throw new ExceptionArchivos("No se pudo copiar el archivo", "ProcesosEnLinux.java", "copiarCP");				
		}
	}
	
	/**************************************************************************************************************
	* Da permisos de lectura y escritura al propietario y de lectura a los demas usuarios
	* (y de ejecucion, a todos, en las carpetas, para poder recorrerlas)
	**********************************************************************************************************/
	public static boolean permisoCarpetaCHMOD(String carpeta) throws Exception
	{
		if(Utils.consultarSistemaOperativo().compareTo("LINUX")==0)
		{
			String permiso="u=rwX,go=rX"; // lectura y escritura para el propietario (el usuario del servidor), solo lectura para grupo y otros; X: ejecucion en carpetas (y en archivos que ya la tengan)
			String sentencia = SCRIPT_BASH.PERMISOS_CARPETA  + " " + permiso +" "    + carpeta;
			int exitCode = ProcesosEnLinux.ejecutarProcesoEnLinux(sentencia);
			if(exitCode!=0)
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		else
		{
			return true;
		}
	
	}
	

	/**************************************************************************************************************
	* Reinicia el tomcat
	**********************************************************************************************************/
	public static boolean restartTomcat() throws Exception
	{
		if(Utils.consultarSistemaOperativo().compareTo("LINUX")==0)
		{ 
			String sentencia = SCRIPT_BASH.RESTART_TOMCAT;
			int exitCode = ProcesosEnLinux.ejecutarProcesoEnLinux(sentencia);
			
			if(exitCode!=0)
			{
				return false;
			}
			else
			{
				return true;
			}
		}	
		else
		{
			return true;
		}
	}
	
	public static boolean moverORenombrarMV(String archivoOrigen,String carpetaDestino) throws Exception
	{
		try
		{
			if(Utils.consultarSistemaOperativo().compareTo("LINUX")==0)
			{
						
				
				String sentencia = SCRIPT_BASH.MOVER_MV  + " " + archivoOrigen + " " +  carpetaDestino ;
				int exitCode = ejecutarProcesoEnLinux(sentencia);
				
				if(exitCode!=0)
				{
					ImprimirReportes.ImprimirReporte("Algo mal hubo en el MOVER O RENOMBRAR con codigo de error eeee:"+exitCode);
					return false;
				}
				else
				{
					return true;
				}
			}
			else
			{
				ImprimirReportes.ImprimirReporte("No se puede mover o renombrar el archivo porque el sistema no está corriendo sobre Linux");
				return true;
			}
		}
		catch (Exception ex)
		{
			throw new ExceptionArchivos("No se pudo mover o renombrar el archivo", "ProcesosEnLinux.java", "moverORenombrarMV");			
		}
	}
	
	/**************************************************************************************************************
	* Elimina el contenido de la carpeta temporal, sin esperar
	**********************************************************************************************************/
	public static boolean eliminarRM_ZipEnTemporal() throws Exception
	{
		if(Utils.consultarSistemaOperativo().compareTo("LINUX")==0)
		{
			String sentencia = SCRIPT_BASH.ELIMINAR_RM_TODO  + " " + Singleton.HOME_DIR_TEMPORAL +" *";
			ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
			return true;
		}
		else
		{
			return true;
		}
	}
	
	/**************************************************************************************************************
	* Este elimina una carpeta, pero ejecutandolo solo, NO ESPERANDO
	**********************************************************************************************************/
	public static boolean eliminarRMDIR(String carpeta) throws Exception
	{
		if(Utils.consultarSistemaOperativo().compareTo("LINUX")==0)
		{
			//Ejecuta la consola, con la orden indicada pero no espera la respuesta, lo unico es ejecutar
			String sentencia = SCRIPT_BASH.ELIMINAR_CARPETA_RMDIR + " " + carpeta ;
			ProcesosEnLinux.ejecutarProcesoEnLinuxSinEsperar(sentencia);
			return true;
		}
		else
		{
			return true;
		}		
	}

	
	public static int milisegundosPorConsola() throws Exception
	{
		if(Utils.consultarSistemaOperativo().compareTo("LINUX")==0)
		{
			String sentencia = "date +%s";
			int exitCode = ejecutarProcesoEnLinuxConEsperaDeterminada_InputStream(sentencia, 3000L);
			if(exitCode < 0)
				return 1360956351;
			else
				return exitCode;
		}
		else
		{
			return 1360956351;
		}	
		
	}
	
	/**************************************************************************************************************
	* Ejecuta un especie de Consola o shell esperando a que se termine de ejecutar el linea de comando
	**********************************************************************************************************/
	public static int ejecutarProcesoEnLinux(String sentencia) throws Exception
	{
		//Ejecutar una consola, con la orden indicada y espera a que se ejecute ese comando
		ImprimirReportes.ImprimirReporte("Ejecutando linea de comando:"+sentencia);

		//la salida del comando se descarta, para que no se bloquee al llenarse y el waitFor no espere para siempre
		Process process =new ProcessBuilder(sentencia.trim().split("\\s+")).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		ImprimirReportes.ImprimirReporte("finalizo Runtime.getRuntime()..");
		process.waitFor();
		
		ImprimirReportes.ImprimirReporte("Termino de Esperar...");
		return process.exitValue();
	}
	
	/**************************************************************************************************************
	* Ejecuta un especie de Consola o shell sin esperar a que se termine de ejecutar el linea de comando
	**********************************************************************************************************/
	public static int ejecutarProcesoEnLinuxSinEsperar(String sentencia) throws Exception
	{
		try
		{
			//Ejecuta la consola, con la orden indicada pero no espera la respuesta, lo unico es ejecutar	
			Runtime.getRuntime().exec(sentencia);
			return 1;
		}
		catch (Exception ex)
		{
			throw new ExceptionArchivos("No se pudo ejecutar el comando", "ProcesosEnLinux.java", "ejecutarProcesoEnLinuxSinEsperar");				
		}
	}
	
	public static int ejecutarProcesoEnLinuxConEsperaDeterminada(String sentencia, long tiempoEspera) throws Exception
	{
		//Ejecutar una consola, con la orden indicada y espera a que se ejecute ese comando
		Process process =Runtime.getRuntime().exec(sentencia);
		try
		{
			process.waitFor(tiempoEspera, TimeUnit.MILLISECONDS);
			return process.exitValue();
		}
		catch (IllegalArgumentException e)
		{
			return -1000;
		}
		catch (IllegalMonitorStateException e)
		{
			return -2000;
		}
		catch (InterruptedException e)
		{
			return -3000;
		}
		catch (Exception e)
		{
			return -4000;
		}
		
	}
	
	public static int ejecutarProcesoEnLinuxConEsperaDeterminada_InputStream(String sentencia, long tiempoEspera) throws Exception 
	{
		// Ejecutar una consola, con la orden indicada y espera a que se
		// ejecute ese comando
		Process process = Runtime.getRuntime().exec(sentencia);
		try
		{
			process.waitFor(tiempoEspera, TimeUnit.MILLISECONDS);
			
			process.exitValue(); //si no termino en el tiempo de espera, lanza IllegalThreadStateException
			return Integer.parseInt(new BufferedReader(new InputStreamReader(process.getInputStream())).readLine());
		}
		catch (IllegalArgumentException e)
		{
			return -1000;
		}
		catch (IllegalMonitorStateException e)
		{
			return -2000;
		}
		catch (InterruptedException e)
		{
			return -3000;
		}
		catch (Exception e)
		{
			return -4000;
		}

	}
	
	public static String ejecutarProcesoEnLinuxConRespuesta(String sentencia) throws Exception
	{
		Process process =Runtime.getRuntime().exec(sentencia);
		process.waitFor();
		
		BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));
		String line;
		String retorno= "";
		while ((line = br.readLine()) != null) {
			retorno+= line.toString();
		}
		
		return retorno;
		
	}
}
