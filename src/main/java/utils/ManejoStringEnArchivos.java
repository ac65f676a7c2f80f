/*
 * Renames folders and files whose names change when passed through
 * ManejoString.eliminarCaractaresRarosParaBase_sin_barras. renombrandoTodo first walks a fixed
 * root folder on disk, then updates the stored names of every Carpeta and the names and paths of
 * every Archivo in one transaction. A MyException in the database step rolls back only the
 * database changes, and renames already made on disk are kept.
 */
package utils;

import comun.MyException;

import java.io.File;
import java.util.Iterator;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Archivo;
import persistencia.dominio.Carpeta;

public class ManejoStringEnArchivos 
{
	/**************************************************************************************************************
	 * Renombra las carpetas y archivos que cuelgan del directorio raiz de archivos, primero en disco
	 * y luego en la base de datos.
	 **************************************************************************************************************/
	public static void  renombrandoTodo()
	{
		// The trailing slash is required because child names are joined to the path by plain
		// string concatenation.
		renombrarCarpetasYArchivosFisicamente("/usr/share/tomcat5/server/webapps/siat2/archivos/");
		renombrandoCarpetasYArchivosBaseDeDatos();
	}
	
	/*********************************************************************************************************
	 * Recibe un directorio principal y renombra todos las carpetas/archivos que no tengan nombres validos
	 * el path debe ser como arriba
	 * despues debe terminar con /
	 *********************************************************************************************************/
	public static void renombrarCarpetasYArchivosFisicamente(String path)
	{
		
		String pathCompletoOriginal	= "";
		String pathCompletoModificado = "";
		String nombreRenombrado = "";
		
		File f = new File(path);
		// File.list gives null when the path is not a readable directory, so path must name an
		// existing folder.
		String lista[] = f.list();

		for(int i=0; i<lista.length ; i++)
		{
			String nombreDeCarpetaOArchivo= lista[i];
			pathCompletoOriginal = path + nombreDeCarpetaOArchivo;
			File file = new File(pathCompletoOriginal);

			// Sub-folders are handled before their own rename, while pathCompletoOriginal still
			// exists; renaming the parent first would leave the children's paths pointing nowhere.
			if(file.isDirectory())
				renombrarCarpetasYArchivosFisicamente(pathCompletoOriginal+"/");
			
			nombreRenombrado = ManejoString.eliminarCaractaresRarosParaBase_sin_barras(nombreDeCarpetaOArchivo);
				
			// Only entries whose cleaned name differs are renamed; unchanged names are left alone.
			if(nombreDeCarpetaOArchivo.compareTo(nombreRenombrado)!=0)
			{
				pathCompletoModificado = path + nombreRenombrado;
				// renameTo returns false instead of throwing, for example when the target name
				// already exists, so failure is turned into a RuntimeException that stops the
				// whole walk.
				if(!file.renameTo(new File(pathCompletoModificado)))
					throw new RuntimeException("No se pudo renombrar " + pathCompletoOriginal + " a " + pathCompletoModificado);
			}
		}
		
	}
	
	/**********************************************************************************
	 * Toma todas las carpetas y archivos que esten en la base de datos y los cambia
	 **********************************************************************************/
	public static void  renombrandoCarpetasYArchivosBaseDeDatos()
	{
		Persistencia persistencia = new Persistencia();
		
		try
		{
			String nombreArchivoRenombrado = "";
			String nombrePathArchivoRenombrado = "";
			String nombreCarpeta="";
			
			// Every setter call below happens inside this one transaction, which ends in the
			// commit or the rollback.
			persistencia.crearTransaccion();
			
			Vector carpetas = persistencia.getObjectosPorClase("persistencia.dominio.Carpeta");
			
			for(Iterator iter = carpetas.iterator(); iter.hasNext();)
			{
				Carpeta carpeta = (Carpeta)iter.next();
				
				nombreCarpeta = ManejoString.eliminarCaractaresRarosParaBase_sin_barras(carpeta.getNombre());
				
				// A null cleaned name leaves the stored name as it is.
				if(nombreCarpeta != null)
				{
					if(carpeta.getNombre().compareTo(nombreCarpeta)!=0)
						carpeta.setNombre(nombreCarpeta);
				}
				
			}
			
			
			Vector archivos = persistencia.getObjectosPorClase("persistencia.dominio.Archivo");
			
			for(Iterator iter = archivos.iterator(); iter.hasNext();)
			{
				Archivo archivo = (Archivo)iter.next();

				nombreArchivoRenombrado = ManejoString.eliminarCaractaresRarosParaBase_sin_barras(archivo.getNombre());
				
				if(nombreArchivoRenombrado != null)
				{
					if(archivo.getNombre().compareTo(nombreArchivoRenombrado)!=0)
						archivo.setNombre(nombreArchivoRenombrado);
				}
				
				// The stored path goes through the same cleaning as the name, so it matches the
				// folders renamed on disk.
				nombrePathArchivoRenombrado = ManejoString.eliminarCaractaresRarosParaBase_sin_barras(archivo.getPath());
				
				if(nombrePathArchivoRenombrado != null)
				{
					if(archivo.getPath().compareTo(nombrePathArchivoRenombrado)!=0)
						archivo.setPath(nombrePathArchivoRenombrado);
				}
				
			}

			
			persistencia.commit();
		}
		catch(MyException e)
		{
			// The error is printed and not rethrown, so callers such as renombrandoTodo cannot see
			// that the database step failed.
			e.printStackTrace();
			persistencia.rollback();
		}
		
		
	}
	
}
