package utils;

import comun.MyException;
import comun.constantes.ESTADO_AULAS;

import java.io.File;
import java.util.Iterator;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Archivo;
import persistencia.dominio.Curso;

import server.Singleton;

/*****************************************************************************************************
 * Metodos para mover las carpetas de archivos de las aulas entre la ubicacion actual y el historial
 *****************************************************************************************************/

public class ManejoUbicacionArchivos
{
	protected Persistencia persistencia;
	/**
	 * Any dondeIr equal to this value moves a course into history; any other value takes it out.
	 */
	public final String AULAS_HISTORIAL = ESTADO_AULAS.FINALIZADO;

	public ManejoUbicacionArchivos()
	{
		persistencia = new Persistencia();
	}
	
	public ManejoUbicacionArchivos(Persistencia param_persistencia)
	{
		persistencia = param_persistencia;
	}
	/**************************************************************************************************************
	 * Mover una aula entre "activa" y historial
	 **********************************************************************************************************/
	public void moviendoCarpetaEntreActualHistorial(Curso aula, String dondeIr) throws Exception
	{
		String carpetaOrigen = "";//posee la barra inclinada al final
		String carpetaDestino = "";

		if (dondeIr.compareTo(AULAS_HISTORIAL) == 0)
		{// llevando al historial
			// The course folder is always named "idAula" plus the id. For id 42 the source is
			// HOME_DIR_ARCHIVOS + "idAula42/".
			carpetaOrigen = Singleton.HOME_DIR_ARCHIVOS + "idAula" + aula.getId() + "/";
			carpetaDestino = Singleton.HOME_DIR_ARCHIVOS_HISTORIAL;
		} 
		else
		{// Sacando del historial
			carpetaOrigen = Singleton.HOME_DIR_ARCHIVOS_HISTORIAL + "idAula" + aula.getId() + "/";
			carpetaDestino = Singleton.HOME_DIR_ARCHIVOS;
		}
		
		// Database paths change before the folder moves. No transaction is opened here, so the
		// caller must commit or roll back through the same persistencia.
		cambioEnBasedeDatos(dondeIr, aula.getId());//cambia el path de los archivos del aula que parte o va al historial
		
		// If the physical move throws, the path changes above stay pending in the caller's
		// transaction.
		cambiosFisicos(carpetaOrigen, carpetaDestino,"idAula" + aula.getId() + "/");
		
	}
	
	/**************************************************************************************************************
	 * Mueve al historial las carpetas y los paths de las aulas que ya estan finalizadas
	 **********************************************************************************************************/
	public void moviendoCarpetas_y_path_de_AulasQueYaEstanEnHistorial() throws Exception
	{
		String carpetaOrigen = "";
		String carpetaDestino = "";
		// Ids of courses whose folders were already moved, so the catch block can move them back
		// after the rollback.
		Vector movidas = new Vector();
		
		try
		{
			
			persistencia.crearTransaccion();
			
			Vector cursos = getAulasHistorial();
			
			for (Iterator iter = cursos.iterator(); iter.hasNext();)
			{
				Curso curso = (Curso) iter.next();
				carpetaOrigen = Singleton.HOME_DIR_ARCHIVOS + "idAula" + curso.getId() + "/";
				carpetaDestino = Singleton.HOME_DIR_ARCHIVOS_HISTORIAL;
				cambioEnBasedeDatos(AULAS_HISTORIAL, curso.getId());
				cambiosFisicos(carpetaOrigen, carpetaDestino, "idAula" + curso.getId() + "/");
				// A course is recorded only after both steps succeed. A course that fails is never
				// moved back, and cambiosFisicos already removes its partial copy.
				movidas.add(curso.getId());
			}
			
			// commit() rolls back on its own and returns false. The exception is thrown only to
			// reach the restore loop below.
			if (!commit())
				throw new MyException();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			rollback();
			// The folders are moved back one by one. If one of those moves throws, the loop stops
			// and that exception replaces the original one.
			for (Iterator iter = movidas.iterator(); iter.hasNext();)
			{
				Long id = (Long) iter.next();
				cambiosFisicos(Singleton.HOME_DIR_ARCHIVOS_HISTORIAL + "idAula" + id + "/", Singleton.HOME_DIR_ARCHIVOS, "idAula" + id + "/");
			}
			throw e;
		}
		
	}
	
	/**************************************************************************************************************
	 * Este metodo cambia la ubicacion en la base de datos de todos los archivos del aula,
	 * segun sean movidos al historial o sacados de el
	 **********************************************************************************************************/
	private void cambioEnBasedeDatos(String dondeIr, Long idAula) throws Exception
	{
		Vector archivos = getArchivosDelAula(idAula);
		
		for (Iterator iter = archivos.iterator(); iter.hasNext();)
		{
			Archivo archivo = (Archivo) iter.next();
			String path = archivo.getPath();
			// The path must contain "idAula" + id; otherwise indexOf gives -1 and substring
			// throws. The query in getArchivosDelAula only returns paths that match.
			int index = path.indexOf("idAula" + idAula);
			String prePath = path.substring(0, index);
			
			// Whatever precedes the course folder is discarded. For example, "/a/b/idAula42/x.pdf"
			// becomes HOME_DIR_ARCHIVOS_HISTORIAL + "idAula42/x.pdf".
			if (dondeIr.compareTo(AULAS_HISTORIAL) == 0)
				prePath = Singleton.HOME_DIR_ARCHIVOS_HISTORIAL;
			else
				prePath = Singleton.HOME_DIR_ARCHIVOS;
			
			prePath += path.substring(index, path.length());
			archivo.setPath(prePath);
		}
	}
	
	/**************************************************************************************************************
	 * Copia la carpeta al destino y elimina la de origen
	 **********************************************************************************************************/
	private void cambiosFisicos(String carpetaOrigen, String carpetaDestino, String nombreCarpeta) throws Exception
	{
		File pathCarpetaOrigen = new File(carpetaOrigen);
		File pathCarpetaMovida = new File(carpetaDestino + nombreCarpeta);
		
		if (!pathCarpetaOrigen.isDirectory())
			throw new Exception();
		
		if (!pathCarpetaOrigen.exists())
			throw new Exception();
		
		if (pathCarpetaMovida.exists())
			throw new Exception();
		
		// nos queda eliminar la vieja, si o si.
		boolean proceso_copiar = ProcesosEnLinux.copiarCP(carpetaOrigen, carpetaDestino);
		if (!proceso_copiar)// que no pudo crear la carpeta para alojar la copia
		{
			// A partial copy is removed and MyException is thrown, so the source folder is kept.
			if (pathCarpetaMovida.exists())
				ProcesosEnLinux.eliminarRMDIR(carpetaDestino + nombreCarpeta);
			
			throw new MyException();
		}
		
		// eliminarRMDIR does not wait, so the source folder may still exist when this method
		// returns.
		ProcesosEnLinux.eliminarRMDIR(carpetaOrigen);
		
	}
	
	@SuppressWarnings("unchecked")
	private Vector getAulasHistorial() throws Exception
	{
		String filtro = "";
		// Selects courses whose state description equals the finished state, ordered by
		// upper-cased name.
		filtro += "estadoAula.descripcion == \"" + ESTADO_AULAS.FINALIZADO + "\"";
		
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Curso", "nombre.toUpperCase()",filtro);
		
	}
	
	@SuppressWarnings("unchecked")
	private Vector getArchivosDelAula(Long aula) throws Exception
	{
		String filtro = "";
		// The trailing "/" keeps id 4 from matching paths under idAula42.
		filtro += "path.indexOf(\"idAula" + aula + "/\")" + ">= 0";
		
		return persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Archivo","nombre",filtro);
		
	}
	
	/**
	 * Returns false after its own rollback instead of propagating the error.
	 */
	private boolean commit()
	{
		try
		{
			persistencia.commit();
			return true;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			persistencia.rollback();
			return false;
		}
	}
	
	private boolean rollback()
	{
		try
		{
			persistencia.rollback();
			return true;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return false;
		}
	}
}
