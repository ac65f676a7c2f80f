/*
 * Moves uploaded temporary files into a storage folder on disk and, in most methods, records each
 * one as a persisted Archivo linked to its author. Every storing method follows the same path:
 * derive a target name, create the folder if missing, read the size, scan the file, move or copy
 * it, and only on success fill and persist the record. Methods take a Vector of temporary paths,
 * either alone or in (path, display name) pairs, and report back a Set, a Vector or a boolean. One
 * method bundles the files into a single zip instead. The scan verdict passes through the shared
 * field resultadoEscaneo on its way to the record.
 */
package server.multiplesAdjuntos;

import comun.ExceptionArchivos;
import comun.constantes.SCRIPT_BASH;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Archivo;
import persistencia.dominio.Carpeta;
import persistencia.dominio.Persona;

import server.Singleton;

import utils.ManejoString;
import utils.ProcesosEnLinux;
import utils.Utils;
import utils.antivirus.FuncionesFprot;

/**
 * Holds the persistence service and the last antivirus verdict, and offers several storing
 * strategies that callers choose between.
 */
public class ControlMultiplesAdjuntos 
{
	/**
	 * Needed by every method that persists a record or looks up a Carpeta; only
	 * almacenarComprimidoDeMultiplesAdjuntosNuevo works without it.
	 */
	private Persistencia persistencia;
	/**
	 * Written right after each scan and read back a few lines later into setEscaneadoOk, so a
	 * record always gets the verdict of its own file.
	 */
	private Boolean resultadoEscaneo=null;


	/**
	 * Leaves persistencia null, so only almacenarComprimidoDeMultiplesAdjuntosNuevo can be used on
	 * an instance built this way.
	 */
	public ControlMultiplesAdjuntos()
	{
		
	}
	public ControlMultiplesAdjuntos(Persistencia persistencia)
	{
		this.persistencia = persistencia;

		resultadoEscaneo=null;
		
	}





	
	/**
	 * Each element of archivosTmp is a temporary path. The loop stops at the first failed move.
	 * The result is false if a move or the compression fails, and otherwise the result of moving
	 * the zip into place.
	 */
	public boolean almacenarComprimidoDeMultiplesAdjuntosNuevo(Vector archivosTmp,Persona persona,String pathArchivoAbsoluto,String nombreArchivoZip,String deRecurso) throws Exception
	{
		boolean almacenando = true;
		
		for (int pos = 0; pos < archivosTmp.size() && almacenando; pos++)
		{
			String rutaNombreArch = (String)archivosTmp.elementAt(pos);

			File file = new File((String)archivosTmp.elementAt(pos));
			
			if (file!=null)
			{
				// The per-file target name comes from the person, the resource and the original
				// file name.
				String nombreArch_i = Utils.obtenerNombreArchivo(persona,deRecurso,file.getName());
				
				// Files are gathered in the subfolder pathArchivoAbsoluto/nombreArchivoZip, which
				// is the folder that gets compressed.
				File f = new File(pathArchivoAbsoluto + "/" + nombreArchivoZip);						
				if (!f.exists())
				{
					if (!f.mkdirs())
						throw new Exception("No se pudo crear la carpeta " + pathArchivoAbsoluto);
				}	
				
				//el archivo es movido a la carpeta correpondiente						
				almacenando = ProcesosEnLinux.moverORenombrarMV(rutaNombreArch, pathArchivoAbsoluto + "/" + nombreArchivoZip + "/" + nombreArch_i);				
			}
		}			
			
		if (almacenando)
		{
			//se comprime la carpeta en un unico archivo	
			boolean sePuedeComprimir = ProcesosEnLinux.comprimir(nombreArchivoZip, nombreArchivoZip, pathArchivoAbsoluto, "");										
			
			if (sePuedeComprimir)
			{
				// The compressed result is taken from the temporary directory under the zip name
				// with "-.zip" appended, and lands beside the subfolder as nombreArchivoZip.zip.
				almacenando = ProcesosEnLinux.moverORenombrarMV(Singleton.HOME_DIR_TEMPORAL + nombreArchivoZip + "-.zip", pathArchivoAbsoluto + "/" +
						nombreArchivoZip + ".zip");
		
					
				// Cleanup runs whether or not the zip move succeeded. Only regular files are
				// deleted, and File.delete on the folder succeeds only if it is then empty, so any
				// subfolder keeps it in place.
				File carpetaZip = new File(pathArchivoAbsoluto + "/" + nombreArchivoZip);
				File[] contenido = carpetaZip.listFiles();
				if (contenido != null)
				{
					for (int i = 0; i < contenido.length; i++)
					{
						if (contenido[i].isFile())
							contenido[i].delete();
					}
				}
					
				carpetaZip.delete();
			}
			else
				almacenando=false;
		}
		
		
		return almacenando;
	}
	
	/**
	 * Each element is a temporary path. The result is a two-element Vector: a Set of the Archivo
	 * records created in this call, then "true" or "false". Files that replace an existing version
	 * are not added to that Set.
	 */
	public Vector almacenaryVersionarMultiplesAdjuntosNuevo(Vector archivosTmp, Persona persona, String pathArchivoAbsoluto, String nombVersEspecial,String deRecurso) throws Exception
	{
		Vector resultados = new Vector();
		
		try 
		{
			Set archivosAlmacenados = new HashSet();
			
			boolean almacenado = true;
			
			for (int pos = 0; pos < archivosTmp.size() && almacenado; pos++)
			{
				String rutaNombreArch = (String)archivosTmp.elementAt(pos);

				Archivo archivo = null;
				File file = new File((String)archivosTmp.elementAt(pos));			
				
				boolean almacena_i = true;
				
				if (file!=null)
				{
					// The name used for the versioning lookup is the prefix plus the file name,
					// for example "tp1_" and "informe.pdf" give "tp1_informe.pdf". It is also
					// stored as the record's real name.
					String nombreVersionado = nombVersEspecial + file.getName();
					
					String nombreArchivo = Utils.obtenerNombreArchivo(persona,deRecurso,file.getName());
					
					ControlVersionado controlVersionado = new ControlVersionado(persistencia);
					
					// The size is stored in thousands of bytes, for example 2500 bytes gives 2.5.
					// It is read before the move, while the file is still at its temporary path.
					Float tamFile = new Float((double)file.length() / (double)1000);
					
					// The scan reads the temporary path, so it has to run before the move below.
					Boolean escaneoOK = FuncionesFprot.realizarAntivirus_ok(rutaNombreArch,true, nombreVersionado);				
					resultadoEscaneo = escaneoOK;
					
					// When a version under this name already exists in the folder, the record
					// returned by versionarArchivo is refilled in place for the new upload instead
					// of creating a new one.
					if (controlVersionado.existeArchivoVersionado(nombreVersionado,pathArchivoAbsoluto))
					{
						Archivo ultimaVersion = controlVersionado.versionarArchivo(nombreVersionado, pathArchivoAbsoluto);
						
						almacena_i = ProcesosEnLinux.moverORenombrarMV(rutaNombreArch, pathArchivoAbsoluto + "/" + nombreArchivo);
												
						if (almacena_i)
						{
							ultimaVersion.setPath(pathArchivoAbsoluto);
							ultimaVersion.setNombre(nombreArchivo);
							ultimaVersion.setCantidadDownloads(new Integer(0));
							ultimaVersion.setFechaUp(Utils.hoySqlDate());
							ultimaVersion.setTiempoEstimado("");
							ultimaVersion.setTamanio(tamFile);
							ultimaVersion.setEscaneadoOk(resultadoEscaneo);
							ultimaVersion.setNombreReal(nombreVersionado);
							ultimaVersion.setAutor(persona);
						}
						else
						{
							//borra el archivo
							controlVersionado.eliminarArchivoVersion(ultimaVersion.getId(), ultimaVersion.getCantidadArchivosVersionados());	
						}
					}
					else					
					{
						File f = new File(pathArchivoAbsoluto);						
						if (!f.exists())
						{
							if (!f.mkdirs())
							{
								almacenado = false;
								// The throw lands in the catch below. Because resultados is filled
								// only at the end, the caller receives an empty Vector if
								// Utils.generarExcepcion returns normally.
								throw new ExceptionArchivos("No se pudo crear la carpeta",this.getClass().getSimpleName()+ ".java","almacenaryVersionarMultiplesAdjuntosNuevo");								
							}	
						}
						
						almacena_i = ProcesosEnLinux.moverORenombrarMV(rutaNombreArch, pathArchivoAbsoluto + "/" + nombreArchivo);
													
						
						if (almacena_i)
						{
							archivo = new Archivo();							
							archivo.setPath(pathArchivoAbsoluto);
							archivo.setNombre(nombreArchivo);
							archivo.setCantidadDownloads(new Integer(0));
							archivo.setFechaUp(Utils.hoySqlDate());
							archivo.setTiempoEstimado("");
							archivo.setTamanio(tamFile);
							archivo.setEscaneadoOk(resultadoEscaneo);
							archivo.setNombreReal(nombreVersionado);
							archivo.setAutor(persona);							
							persistencia.hacerPersistente(archivo);					
							archivosAlmacenados.add(archivo);
						}
						else
							throw new ExceptionArchivos("No se pudo almacenar el adjunto",this.getClass().getSimpleName()+ ".java","almacenaryVersionarMultiplesAdjuntosNuevo");
					}
				
					// Ends the loop after the first file that could not be moved.
					almacenado = almacenado && almacena_i;
				}
			}
			
			resultados.add(archivosAlmacenados);
			resultados.add(String.valueOf(almacenado));
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "almacenaryVersionarMultiplesAdjuntosNuevo");
		}
				
		
		return resultados;
	}

	/**
	 * Expects exactly two elements: the temporary path, then the display name saved as the real
	 * name. With any other size, nothing happens and the result is [null, "true"]. Otherwise it is
	 * [Archivo or null, "true"/"false"], or an empty Vector if an exception is handled below.
	 */
	public Vector almacenarUnicoAdjuntoNuevo(Vector archivosTmp, Persona persona, String pathArchivoAbsoluto, String deRecurso) throws Exception
	{
		try 
		{
			Archivo archivo = null;
			boolean almacenando=true;
						
			if (archivosTmp!=null && archivosTmp.size()==2)
			{
				String rutaNombreArch = (String)archivosTmp.elementAt(0);
			
				File file = new File((String)archivosTmp.elementAt(0));
				String nombre = (String)archivosTmp.elementAt(1);
				// The stored name is derived from the temporary file's name. The display name from
				// the second element only goes into setNombreReal.
				String nombreArchivo = Utils.obtenerNombreArchivo(persona,deRecurso,file.getName());
				
				
				if (file!=null)
				{
					String nombreVersionado = file.getName();
										
					File f = new File(pathArchivoAbsoluto);						
					if (!f.exists())
					{
						if (!f.mkdirs())
						{
							almacenando = false;
						}	
					}
									
					// Both the size and the scan use the temporary path, so they come before the
					// move that takes the file away from it.
					Float tamFile = new Float((double)file.length() / (double)1000);
					
					Boolean escaneoOK = FuncionesFprot.realizarAntivirus_ok(rutaNombreArch,true, nombreVersionado);				
					resultadoEscaneo = escaneoOK;	
					
					almacenando = ProcesosEnLinux.moverORenombrarMV(rutaNombreArch, pathArchivoAbsoluto + "/" + nombreArchivo);
					
					if (almacenando)
					{							
						archivo = new Archivo();							
						archivo.setPath(pathArchivoAbsoluto);
						archivo.setNombre(nombreArchivo);
						archivo.setCantidadDownloads(new Integer(0));
						archivo.setFechaUp(Utils.hoySqlDate());
						archivo.setTiempoEstimado("");
						archivo.setTamanio(tamFile);
						archivo.setEscaneadoOk(resultadoEscaneo);
						archivo.setNombreReal(nombre);
						archivo.setAutor(persona);
						persistencia.hacerPersistente(archivo);
					}
					else
					{
						new ExceptionArchivos("No se pudo almacenar correctamente el archivo " + nombreArchivo, this.getClass().getSimpleName() + ".java" , "almacenarMultiplesAdjuntosEnCarpeta");
					}					
				}
			}
			
			Vector resultados = new Vector();
			resultados.add(archivo);
			resultados.add(String.valueOf(almacenando));
			
			return resultados;						
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "almacenarUnicoAdjuntoNuevo");
		}
				
		return new Vector();
	}
	
	
	/**
	 * Same contract and result shape as almacenarUnicoAdjuntoNuevo, but the file is copied, so the
	 * temporary file stays where it is.
	 */
	public Vector almacenarCopiaUnicoAdjuntoNuevo(Vector archivosTmp, Persona persona, String pathArchivoAbsoluto, String deRecurso) throws Exception
	{
		try 
		{
			Archivo archivo = null;
			boolean almacenando=true;
						
			if (archivosTmp!=null && archivosTmp.size()==2)
			{
				String rutaNombreArch = (String)archivosTmp.elementAt(0);
			
				File file = new File((String)archivosTmp.elementAt(0));
				String nombre = (String)archivosTmp.elementAt(1);
				String nombreArchivo = Utils.obtenerNombreArchivo(persona,deRecurso,file.getName());
				
				
				if (file!=null)
				{
					String nombreVersionado = file.getName();
										
					File f = new File(pathArchivoAbsoluto);						
					if (!f.exists())
					{
						if (!f.mkdirs())
						{
							almacenando = false;
						}	
					}
									
					// Because this is a copy, the source still exists afterwards, which is why the
					// size and the scan can be read after it.
					almacenando = ProcesosEnLinux.copiarCP(rutaNombreArch, pathArchivoAbsoluto + "/" + nombreArchivo);
					
					Float tamFile = new Float((double)file.length() / (double)1000);
					
					Boolean escaneoOK = FuncionesFprot.realizarAntivirus_ok(rutaNombreArch,true, nombreVersionado);				
					resultadoEscaneo = escaneoOK;	
					
					if (almacenando)
					{							
						archivo = new Archivo();							
						archivo.setPath(pathArchivoAbsoluto);
						archivo.setNombre(nombreArchivo);
						archivo.setCantidadDownloads(new Integer(0));
						archivo.setFechaUp(Utils.hoySqlDate());
						archivo.setTiempoEstimado("");
						archivo.setTamanio(tamFile);
						archivo.setEscaneadoOk(resultadoEscaneo);
						archivo.setNombreReal(nombre);
						archivo.setAutor(persona);
						persistencia.hacerPersistente(archivo);
					}
					else
					{
						new ExceptionArchivos("No se pudo almacenar correctamente el archivo " + nombreArchivo, this.getClass().getSimpleName() + ".java" , "almacenarMultiplesAdjuntosEnCarpeta");
					}					
				}
			}
			
			Vector resultados = new Vector();
			resultados.add(archivo);
			resultados.add(String.valueOf(almacenando));
			
			return resultados;						
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "almacenarCopiaUnicoAdjuntoNuevo");
		}
				
		return new Vector();
	}
	
	/**
	 * archivosTmp holds pairs: even positions are temporary paths and odd positions are display
	 * names. An odd-length Vector makes elementAt(pos+1) throw, and the catch then returns
	 * whatever was stored before. Only the records that were persisted are returned.
	 */
	public Set almacenarMultiplesAdjuntosEnCarpeta(Vector archivosTmp,Persona persona,String pathArchivoAbsoluto,String descripcion,Long idCarpetaDondeAlmacenar, boolean nombreUnico,String deRecurso) throws Exception
	{
		Set archivosAlmacenados = new HashSet();
		try
		{
			for (int pos = 0; pos < archivosTmp.size(); pos=pos+2)
			{
				String rutaNombreArch = (String)archivosTmp.elementAt(pos);

				Archivo archivo = null;
				File file = new File((String)archivosTmp.elementAt(pos));

				String nombre = (String)archivosTmp.elementAt(pos+1);
				if (file!=null)
				{
					String nombreArchivo;
					// nombreUnico picks between the derived name and the cleaned original name.
					// With the cleaned name, two uploads of the same file collide in the check
					// below.
					if (nombreUnico)
						nombreArchivo = Utils.obtenerNombreArchivo(persona,deRecurso,file.getName());
					else
						nombreArchivo = ManejoString.eliminarCaractaresRaros(file.getName());
					if (file!=null)
					{
						String nombreArch = file.getName();
											
						File f = new File(pathArchivoAbsoluto);						
						if (!f.exists())
						{
							if (!f.mkdirs())
								throw new ExceptionArchivos("No se pudo crear la carpeta",this.getClass().getSimpleName()+ ".java","almacenarMultiplesAdjuntosEnCarpeta");
						}								
									
						File fi = new File(pathArchivoAbsoluto + "/" + nombreArchivo);
						boolean existiaArchivo = fi.exists();						
						// An already existing target is skipped silently: it is not moved, not
						// scanned and not reported.
						if (!existiaArchivo)
						{							
							Float tamFile = new Float((double)file.length() / (double)1000);
							
							Boolean escaneoOK = FuncionesFprot.realizarAntivirus_ok(rutaNombreArch,true, nombreArch);				
							resultadoEscaneo = escaneoOK;
										
							boolean almacenando = ProcesosEnLinux.moverORenombrarMV(rutaNombreArch, pathArchivoAbsoluto + "/" + nombreArchivo);					
							
							if (almacenando)
							{
								archivo = new Archivo();							
								archivo.setPath(pathArchivoAbsoluto);
								archivo.setNombre(nombreArchivo);
								archivo.setCantidadDownloads(new Integer(0));
								archivo.setFechaUp(Utils.hoySqlDate());
								archivo.setTiempoEstimado("");
								archivo.setTamanio(tamFile);
								archivo.setEscaneadoOk(resultadoEscaneo);
								archivo.setNombreReal(nombre);
								archivo.setDescripcion(descripcion);
								archivo.setAutor(persona);
								
								Carpeta carpeta = null;
								// A null id leaves the record without a folder. Otherwise the
								// Carpeta is fetched again for every file.
								if (idCarpetaDondeAlmacenar!=null)
									carpeta = (Carpeta) persistencia.getObjectoPorId("persistencia.dominio.Carpeta", idCarpetaDondeAlmacenar);
								
								archivo.setCarpeta(carpeta);							
								persistencia.hacerPersistente(archivo);									
								archivosAlmacenados.add(archivo);
							}
							else
							{
								new ExceptionArchivos("No se pudo almacenar correctamente el archivo " + nombreArchivo, this.getClass().getSimpleName() + ".java" , "almacenarMultiplesAdjuntosEnCarpeta");
							}
						}					
					}
				}								
			}			
		}
		catch (Exception ee)
		{
			Utils.generarExcepcion(ee, this.getClass().getSimpleName() + ".java", "almacenarMultiplesAdjuntosEnCarpeta");
		}
				
		return archivosAlmacenados;
	}

	/**
	 * Moves each temporary path under the single name given by the caller. No scan is run, and any
	 * failure throws out of the method, since this method has no catch. Returns the persisted
	 * records.
	 */
	public Set almacenarUnArchivo(Vector archivosTmp,Persona persona,String pathArchivoAbsoluto,String descripcion,Long idCarpetaDondeAlmacenar, String nombreArchivo) throws Exception
	{
		Set archivosAlmacenados = new HashSet();
			
		for (int pos = 0; pos < archivosTmp.size(); pos++)
		{
			String rutaNombreArch = (String)archivosTmp.elementAt(pos);

			Archivo archivo = null;
			File file = new File((String)archivosTmp.elementAt(pos));

			if (file!=null)
			{
				// The caller's name is cleaned before use, and the same cleaned value then serves
				// as the target for every element.
				nombreArchivo = ManejoString.eliminarCaractaresRaros(nombreArchivo);
				if (file!=null)
				{					
					File f = new File(pathArchivoAbsoluto);						
					if (!f.exists())
					{
						if (!f.mkdirs())
							throw new Exception("No se pudo crear la carpeta " + pathArchivoAbsoluto);
					}								
								
					File fi = new File(pathArchivoAbsoluto + "/" + nombreArchivo);
						Float tamFile = new Float((double)file.length() / (double)1000);
						
						// no se escanea con antivirus: se marca como escaneado correctamente
						resultadoEscaneo = true;
									
						boolean almacenando = ProcesosEnLinux.moverORenombrarMV(rutaNombreArch, pathArchivoAbsoluto + "/" + nombreArchivo);					
						
						if (almacenando)
						{
							archivo = new Archivo();							
							archivo.setPath(pathArchivoAbsoluto);
							archivo.setNombre(nombreArchivo);
							archivo.setCantidadDownloads(new Integer(0));
							archivo.setFechaUp(Utils.hoySqlDate());
							archivo.setTiempoEstimado("");
							archivo.setTamanio(tamFile);
							archivo.setEscaneadoOk(resultadoEscaneo);
							// The real name here is the temporary file's own name, because this
							// method receives no display names.
							archivo.setNombreReal(file.getName());
							archivo.setDescripcion(descripcion);
							archivo.setAutor(persona);									
						
							Carpeta carpeta = null;
							if (idCarpetaDondeAlmacenar!=null)
								carpeta = (Carpeta) persistencia.getObjectoPorId("persistencia.dominio.Carpeta", idCarpetaDondeAlmacenar);					
								
							archivo.setCarpeta(carpeta);							
							persistencia.hacerPersistente(archivo);
							
							archivosAlmacenados.add(archivo);
						}
						else
						{
							throw new Exception("No se pudo almacenar correctamente el archivo " + nombreArchivo);
						}
				}
			}								
		}			
				
		return archivosAlmacenados;
	}
	
	/**
	 * Takes (path, display name) pairs like almacenarMultiplesAdjuntosEnCarpeta but never throws
	 * for a per-file problem. It returns [Set of status strings, Set of persisted Archivo], so the
	 * caller can show one line per file.
	 */
	public Vector almacenarMultiplesAdjuntosNuevo_Materiales(Vector archivosTmp, Persona persona, String pathArchivoAbsoluto, String descripcion,Long idCarpetaDondeAlmacenar) throws Exception
	{
		Set archivosAlmacenados = new HashSet();
		// Only successfully persisted records go here, while the first Set holds text messages.
		Set archivos = new HashSet();
		
		for (int pos = 0; pos < archivosTmp.size(); pos=pos+2)
		{
			String rutaNombreArch = (String)archivosTmp.elementAt(pos);

			Archivo archivo = null;
			File file = new File((String)archivosTmp.elementAt(pos));

			String nombre = (String)archivosTmp.elementAt(pos+1);
			
			if (file!=null)
			{
				String nombreArchivo = ManejoString.eliminarCaractaresRaros(file.getName());
				
				if (file!=null)
				{
					String nombreArch = file.getName();
										
					File f = new File(pathArchivoAbsoluto);						
					// Short-circuit: mkdirs is tried only when the folder is missing, and a
					// failure is reported per file instead of aborting.
					if (!f.exists() && !f.mkdirs())
						archivosAlmacenados.add( nombreArchivo + " No se pudo crear la carpeta");
					else
					{
						File fi = new File(pathArchivoAbsoluto + "/" + nombreArchivo);
						boolean existiaArchivo = fi.exists();						
						if (!existiaArchivo)
						{							
							Float tamFile = new Float((double)file.length() / (double)1000);
							
							Boolean escaneoOK = FuncionesFprot.realizarAntivirus_ok(rutaNombreArch,true, nombreArch);				
							resultadoEscaneo = escaneoOK;						
										
							boolean almacenando = ProcesosEnLinux.moverORenombrarMV(rutaNombreArch, pathArchivoAbsoluto + "/" + nombreArchivo);					
							
							if (almacenando)
							{
								archivo = new Archivo();							
								archivo.setPath(pathArchivoAbsoluto);
								archivo.setNombre(nombreArchivo);
								archivo.setCantidadDownloads(new Integer(0));
								archivo.setFechaUp(Utils.hoySqlDate());
								archivo.setTiempoEstimado("");
								archivo.setTamanio(tamFile);
								archivo.setEscaneadoOk(resultadoEscaneo);
								archivo.setNombreReal(nombre);
								archivo.setDescripcion(descripcion);
								archivo.setAutor(persona);									
							
								Carpeta carpeta = null;
								if (idCarpetaDondeAlmacenar!=null)
									carpeta = (Carpeta) persistencia.getObjectoPorId("persistencia.dominio.Carpeta", idCarpetaDondeAlmacenar);					
									
								archivo.setCarpeta(carpeta);							
								persistencia.hacerPersistente(archivo);	
								// Messages are kept in a HashSet, so identical messages, for
								// example two "foto.jpg Archivo Existente", collapse into one and
								// their order is not kept.
								archivosAlmacenados.add(nombreArchivo + " Almacenado correctamente");
								archivos.add(archivo);
							}
							else
							{
								archivosAlmacenados.add(nombreArchivo + " No se pudo almacenar");
							}
						}
						else
						{
							// An existing target is left untouched and is reported instead of
							// being overwritten.
							archivosAlmacenados.add(nombreArchivo + " Archivo Existente");
						}	
					}
				}								
			}
		}		
		
		Vector resultado = new Vector();
		resultado.add(archivosAlmacenados);
		resultado.add(archivos);
		
		return resultado;
	}

}
