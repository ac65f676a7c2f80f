/*
 * Keeps earlier versions of an uploaded file, both on disk and in persistence. versionarArchivo
 * finds the current Archivo by real name and path. It stores a copy of its fields as an
 * ArchivoVersionado numbered one past the current version count, and renames the disk file with a
 * "V<n>_" prefix. The query methods return a file's versions, newest number first, optionally
 * filtered on text in the name. eliminarArchivoVersion either removes the current file and
 * promotes the newest stored version, or removes one stored version and renumbers the later ones
 * down by one.
 */
package server.multiplesAdjuntos;

import java.io.File;
import java.util.Iterator;
import java.util.Vector;

import persistencia.Persistencia;
import persistencia.dominio.Archivo;
import persistencia.dominio.ArchivoVersionado;

public class ControlVersionado{

/**
 * Every method dereferences this field, so an instance built with the no-argument constructor
 * fails on its first call.
 */
private Persistencia persistencia;



public ControlVersionado(){
	super();
	
}

public ControlVersionado(Persistencia persistencia) {
	super();
	this.persistencia = persistencia;
}





//El nombre es nombre real
public boolean existeArchivoVersionado(String nombreV, String pathArchivoAbsoluto) throws Exception{

	// Name and path are spliced between double quotes into the filter text; the result is true
	// when at least one Archivo matches both.
	StringBuffer parametros = new StringBuffer("nombreReal==\"").append(nombreV).append("\" && path==\"").append(pathArchivoAbsoluto).append("\"");
	Vector archivos = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Archivo", parametros.toString());
	return !(archivos.isEmpty());

}
private Archivo obtenerUltimaVersionArchivo(String nombreV, String pathArchivoAbsoluto) throws Exception{

	StringBuffer parametros = new StringBuffer("nombreReal==\"").append(nombreV).append("\" && path==\"").append(pathArchivoAbsoluto).append("\"");
	Vector archivos = this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.Archivo", parametros.toString());
	// Only the first match is used; with no match elementAt(0) throws, so callers should confirm
	// existence with existeArchivoVersionado first.
	return (Archivo)	 archivos.elementAt(0);

}
public Archivo versionarArchivo(String nombreV, String pathArchivoAbsoluto) throws Exception{

	Archivo ultimaVersion = this.obtenerUltimaVersionArchivo(nombreV, pathArchivoAbsoluto);
	//Inserto el archivo como archivo versionado
	ArchivoVersionado versionAnterior = new ArchivoVersionado();
	versionAnterior.setArchivo(ultimaVersion);
	versionAnterior.setAutor(ultimaVersion.getAutor());
	versionAnterior.setCantidadDownloads(ultimaVersion.getCantidadDownloads());
	versionAnterior.setCompartido(ultimaVersion.getCompartido());
	versionAnterior.setDescripcion(ultimaVersion.getDescripcion());
	versionAnterior.setEscaneadoOk(ultimaVersion.getEscaneadoOk());
	versionAnterior.setFechaUp(ultimaVersion.getFechaUp());
	versionAnterior.setNombre(ultimaVersion.getNombre());
	// The new number is the current count plus one, e.g. with 2 stored versions this copy becomes
	// version 3 and "informe.pdf" is renamed "V3_informe.pdf".
	versionAnterior.setNroVersion(ultimaVersion.getCantidadArchivosVersionados() +1 );
	versionAnterior.setTamanio(ultimaVersion.getTamanio());
	versionAnterior.setTiempoEstimado(ultimaVersion.getTiempoEstimado());
	//cambio el nombre del archivo en el file system
	File f = new File(pathArchivoAbsoluto+"/"+ ultimaVersion.getNombre());
	File fnuevoNombre = new File(pathArchivoAbsoluto+"/"+ "V"+versionAnterior.getNroVersion()+"_" + ultimaVersion.getNombre());
	f.renameTo(fnuevoNombre);
	// The stored name is set to the same prefixed name used for the disk rename, so record and
	// file stay matched.
	versionAnterior.setNombre(new StringBuffer("V").append(versionAnterior.getNroVersion()).append("_").append(ultimaVersion.getNombre()).toString());
	this.persistencia.hacerPersistente(versionAnterior);
	
	return ultimaVersion;
}	

public Vector obtenerArchivosVersionados(Long idArchivo) throws Exception{

	StringBuffer filtro = new StringBuffer("archivo.id ==").append(idArchivo);
	// Selects the versions whose owning Archivo has this id, highest version number first.
	return this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ArchivoVersionado","nroVersion descending", filtro.toString());
}	

public Vector obtenerArchivosVersionadosDeNombre(Long idArchivo, String nombre) throws Exception{
	String filtro = "";
	// "Entrega" selects versions whose name lacks "REHACER", and "Reentrega" selects those whose
	// name contains it.
	if (nombre.compareTo("Entrega")==0)
	 filtro = (new StringBuffer("archivo.id ==").append(idArchivo).append(" & !(nombre.indexOf(\"REHACER\")>=0)")).toString();
	if (nombre.compareTo("Reentrega")==0)
		 filtro = (new StringBuffer("archivo.id ==").append(idArchivo).append(" & (nombre.indexOf(\"REHACER\")>=0)")).toString();
	return this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ArchivoVersionado","nroVersion descending", filtro);
}
public Vector obtenerArchivosDeReentrega(Long idArchivo, String nombre) throws Exception{
	
	// The given text is inserted into the filter as a substring test on the version name.
	String filtro = (new StringBuffer("archivo.id ==").append(idArchivo).append(" & nombre.indexOf(\"").append(nombre).append("\")>= 0")).toString();
		return this.persistencia.getObjectosPorClaseYFiltro("persistencia.dominio.ArchivoVersionado","nroVersion descending", filtro);
}

public void eliminarArchivoVersion(Long idArch, int nroVersion) throws Exception{
	
	Archivo archivo = (Archivo) this.persistencia.getObjectoPorId("persistencia.dominio.Archivo", idArch);
	
	// A number above the stored count targets the current file rather than a stored version, e.g.
	// count 3 and nroVersion 4.
	if (nroVersion > archivo.getCantidadArchivosVersionados()){
		
		if (archivo.getCantidadArchivosVersionados() == 0)
			throw new Exception("No existe una version anterior del archivo");
		
		//Si es la ultima version se debe borrar el archivo de la version anterior no está en archi versionado
		//lo traigo a archivo
		
		File f = new File(archivo.getPath()+"/"+ archivo.getNombre());
  		// The current file is deleted first. The stored version whose number equals the count is
  		// then renamed by dropping everything up to the first "_", e.g. "V3_informe.pdf" becomes
  		// "informe.pdf".
  		f.delete();
		
		//recorro la lista de versiones anteriores y busco la mas nueva
		ArchivoVersionado ultimaVersion = null;
		Iterator it = archivo.getArchivosVersionados().iterator();
		while (it.hasNext()){
			ArchivoVersionado archVers = (ArchivoVersionado) it.next();
			if (archVers.getNroVersion() == archivo.getCantidadArchivosVersionados()){
				ultimaVersion = archVers;
				//cambio el nombre del archivo de la anterior versión
				String nomb = archVers.getNombre();
				String nuevonomb = nomb.substring(nomb.indexOf("_")+1);
				File f2= new File(archivo.getPath()+"/"+ archVers.getNombre());
		  		File fnuevoNombre = new File(archivo.getPath()+"/"+ nuevonomb);
		  		f2.renameTo(fnuevoNombre);
		  		archVers.setNombre(nuevonomb);
				}
		}
	//copio los datos que corresponden de la ultimaVersion al archivo real
	archivo.setAutor(ultimaVersion.getAutor());
	archivo.setCantidadDownloads(ultimaVersion.getCantidadDownloads());
	archivo.setCompartido(ultimaVersion.getCompartido());
	archivo.setDescripcion(ultimaVersion.getDescripcion());
	archivo.setEscaneadoOk(ultimaVersion.getEscaneadoOk());
	archivo.setFechaUp(ultimaVersion.getFechaUp());
	archivo.setNombre(ultimaVersion.getNombre());
	archivo.setTamanio(ultimaVersion.getTamanio());
	archivo.setTiempoEstimado(ultimaVersion.getTiempoEstimado());
	//elimino la version
	archivo.getArchivosVersionados().remove(ultimaVersion);
	persistencia.deletePersistente(ultimaVersion);
	}	
	else{
		// The flag stops the loop right after the match is removed from the collection, so the
		// iterator is not advanced past that removal.
		boolean eliminado = false;
				//eliminamos el archivo al que corresponde la versión
				Iterator it = archivo.getArchivosVersionados().iterator();
				while(it.hasNext() && !eliminado){
					ArchivoVersionado archVers = (ArchivoVersionado) it.next();
					if (archVers.getNroVersion() == nroVersion){
				  		 File fVersion = new File(archivo.getPath()+"/"+ archVers.getNombre());
				  		 fVersion.delete();
				  		 archivo.getArchivosVersionados().remove(archVers);
				  		 persistencia.deletePersistente(archVers);
				  		 eliminado = true;
					}
				}
		//modificamos todas las que le siguen
		Iterator it1 = archivo.getArchivosVersionados().iterator();
		// Later versions shift down by one to close the gap left by the deleted number.
		while (it1.hasNext()){
			ArchivoVersionado archVers1 = (ArchivoVersionado) it1.next();
			if (archVers1.getNroVersion() > nroVersion){
				//cambio el nombre del archivo de la anterior versión
				File f = new File(archivo.getPath()+"/"+archVers1.getNombre());
		  		//le borro el v1 y le coloco un v2
		  		String nomb = archVers1.getNombre();
		  		// The substring keeps the "_" and the rest. For example, after deleting version 2,
		  		// "V4_informe.pdf" is renamed "V3_informe.pdf" and its number set to 3.
		  		String nuevonomb = nomb.substring(nomb.indexOf("_"));
		  		
		  		File fnuevoNombre = new File(archivo.getPath()+"/"+"V"+(archVers1.getNroVersion()-1)+nuevonomb);
		  		f.renameTo(fnuevoNombre);
		  		archVers1.setNombre("V"+(archVers1.getNroVersion()-1)+nuevonomb);
		  		//le bajo el nro de version
		  		archVers1.setNroVersion(archVers1.getNroVersion()-1);
		  		}
		}
	}
}

}
