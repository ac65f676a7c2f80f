package utils;

import comun.constantes.CONDICIONES_ALUMNOS;
import comun.constantes.TIPO_USUARIOS;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import persistencia.dominio.ClaseDominio;

/**
 * Librería que manipula objetos de dominio. 
 * Implementa las operaciones de resta, agregar, borrar, agregar ordenado.
 * 
 *
 */
public class UtilsObjetosDominio {

	/**
	 * Evalua si determinado objeto de dominio está contenido
	 * en un vector de objetos de dominio. A diferencia de usar el método contains,
	 * éste usa la clave primaria de los objetos para compararlos 
	 * lógicamente. 
	 * @param objeto de dominio
	 * @param vector de objetos de dominio
	 * @return true si está contenido en vector. 
	 */
	public static boolean contenido(ClaseDominio objeto, Vector vector){
		
		// Matching is by getId() only; an element or argument with a null id throws.
		if(objeto == null)
			return false;

		Enumeration enumeration = vector.elements();
		while (enumeration.hasMoreElements()) {
			ClaseDominio elemento = (ClaseDominio) enumeration.nextElement();
			if(elemento.getId().compareTo(objeto.getId()) == 0)
				return true;
		}
		return false;
	}
	
	/**
	 * Implementa la resta de dos conjuntos de objetos de dominio.
	 * A - B
	 * @param minuendo. Vector de objetos de dominio.
	 * @param sustraendo. Vector de objetos de dominio.
	 * @return vector resultante.
	 */
	public static Vector resta(Vector minuendo, Vector sustraendo){

		Vector resta=new Vector();
		
		if(minuendo == null)
			return resta;
		
		if(sustraendo == null){
			// Returns the minuend itself, not a copy, when there is nothing to subtract.
			return minuendo;
		}

		Enumeration enumeration = minuendo.elements();
    	while (enumeration.hasMoreElements()) {		
			ClaseDominio objeto = (ClaseDominio) enumeration.nextElement();
			if(!UtilsObjetosDominio.contenido(objeto, sustraendo)){
				resta.addElement(objeto);
			}
		}
		return resta;
	}

	/**
	 * Implementa la union de dos conjuntos de objetos de dominio.
	 * A U B 
	 * Los elementos de derecha que faltan se agregan al vector izquierda.
	 * @param izquierda. Vector de objetos de dominio.
	 * @param derecha. Vector de objetos de dominio.
	 * @return vector resultante.
	 */
	public static Vector concatena(Vector izquierda, Vector derecha){

		Vector concatena=new Vector();
		
		// A null side returns the other vector; otherwise izquierda is modified in place and
		// returned, so callers share the result with their input.
		if(izquierda == null)
			return derecha;
		
		if(derecha == null)
			return izquierda;
		
		Enumeration enumeration = derecha.elements();
    	while (enumeration.hasMoreElements()) {
			ClaseDominio objeto = (ClaseDominio) enumeration.nextElement();
			if(!UtilsObjetosDominio.contenido(objeto, izquierda)){
				izquierda.addElement(objeto);
			}  		
		}
		return izquierda;
	}
	
	/**
	 * Implementa la union de dos conjuntos de objetos de dominio.
	 * Lo mismo que concatena(), pero recorriendo con iterator.
	 * A U B 
	 * Los elementos de derecha que faltan se agregan al vector izquierda.
	 * 
	 * @param izquierda. Vector de objetos de dominio.
	 * @param derecha. Vector de objetos de dominio.
	 * @return vector resultante.
	 */
	public static Vector concatenaOrdenado(Vector izquierda, Vector derecha){

		Vector concatena=new Vector();
		
		if(izquierda == null)
			return derecha;
		
		if(derecha == null)
			return izquierda;

		Iterator iterator = derecha.iterator();
    	while (iterator.hasNext()) {
			ClaseDominio objeto = (ClaseDominio) iterator.next();
			if(!UtilsObjetosDominio.contenido(objeto, izquierda)){
				izquierda.addElement(objeto);
			}  		
		}
    	
		return izquierda;
	}	
	
	/**
	 * Elimina un elemento de un vector de objetos de dominio. Se evalua usando
	 * la clave primaria.
	 * @param objeto de dominio.
	 * @param vector de objetos de dominio.
	 * @return vector de objetos de dominio. 
	 */
	public static Vector  eliminarObjetoAVector(ClaseDominio objeto, Vector vector){
		
		if(objeto == null)
			return vector;
		
		Enumeration enumeration = vector.elements();
		int i=0;
		while (enumeration.hasMoreElements()) {
			ClaseDominio elemento = (ClaseDominio) enumeration.nextElement();
			if(elemento.getId().compareTo(objeto.getId()) == 0){
				// Only the first element with a matching id is removed.
				vector.remove(i);
				return vector;
			}
			i++;
		}
		return vector;
	}
	
	/**
	 * Agrega un elemento a un vector de objetos de dominio. Se evalua usando
	 * la clave primaria.
	 * @param objeto de dominio.
	 * @param vector de objetos de dominio.
	 * @return vector de objetos de dominio. 
	 */
	public static Vector agregarObjetoAVector(ClaseDominio objeto, Vector vector){
		
		if(objeto == null)
			return vector;
		
		Enumeration enumeration = vector.elements();
		int i=0;
		while (enumeration.hasMoreElements()) {
			ClaseDominio elemento = (ClaseDominio) enumeration.nextElement();
			if(elemento.getId().compareTo(objeto.getId()) == 0){
				// An element with the same id is replaced in place, keeping its position;
				// otherwise the object is appended.
				vector.setElementAt(objeto, i);
				return vector;
			}
			i++;
		}
		vector.addElement(objeto);
		return vector;
	}	
	
	/**
	 * Obtiene un objeto de dominio desde un vector que concuerde con el id pasado como parámetro. 
	 * @param id
	 * @param vector de objetos de dominio
	 * @return objeto de dominio
	 */
	public static ClaseDominio getObjetoPorId(Long id, Vector vector){
		
		if(id == null)
			return null;
		
		Enumeration enumeration = vector.elements();
		int i=0;
		while (enumeration.hasMoreElements()) {
			ClaseDominio elemento = (ClaseDominio) enumeration.nextElement();
			if(elemento.getId().compareTo(id) == 0){
				return elemento;
			}
			i++;
		}
		return null;
	}
	
	/**
	 * Shallow copy: the new vector holds the same element references.
	 */
	public static Vector copiaVector(Vector vector){

		Vector vectorCopiado = new Vector();
		
		Enumeration e = vector.elements();
		while (e.hasMoreElements()) {
			Object objecto = e.nextElement();
			vectorCopiado.add(objecto);
		}
		return vectorCopiado;
	}	
	
	// ejemplo 1:
	// select * from material where id == 25 | id == 26 | id == 27
	//
	// ejemplo 2, se especifica el campo con ligadura utilizando un rol.
	// select * from material where aula.id == 25 | aula.id == 26 | aula.id == 27
	/**
	 * Se utiliza cuando se necesita obtener un vector de objetos con múltiples clases de dominio.
	 * Genera el filtro para obtener un vector de bases de datos según ids de los objetos de dominio guardados
	 * en el Vector.
	 * @param nombreRelacion
	 * @param clasesDominio
	 * @return
	 */
	public static String generarFiltroConIds(String nombreRelacion, Vector clasesDominio){
		
		String filtro="";
		ClaseDominio claseDominio;
		
		   Iterator iter = clasesDominio.iterator();
		   while ( iter.hasNext() ) {
			   claseDominio= (ClaseDominio)iter.next();
			   
			   
               if(nombreRelacion!=null)
            	   filtro += nombreRelacion + ".";
               
			   // Each id yields " id == N |"; with relation "aula" and ids 25, 26 this builds
			   // "aula. id == 25 |aula. id == 26 |", and the trailing " |" is then cut.
			   filtro += " id == "+claseDominio.getId()+" |";
		   }
		   
		   if(filtro.length()>2)
			   filtro = filtro.substring(0, filtro.length()-2);
				
			// An empty collection yields a filter on id -1 instead of an empty string, so the
			// query filters by an id that is assumed never to match.
			if (filtro.compareTo("")==0)
				filtro = "id == -1";

		   return filtro;
	}
	
	/**
	 * Se utiliza cuando se necesita obtener un vector de objetos con múltiples clases de dominio.
	 * Genera el filtro para obtener un vector de bases de datos según ids de los objetos de dominio guardados
	 * en el Set.
	 * @param nombreRelacion
	 * @param clasesDominio
	 * @return
	 */
	public static String generarFiltroConIds(String nombreRelacion, Set clasesDominio){
		
		String filtro="";
		ClaseDominio claseDominio;
		
		   Iterator iter = clasesDominio.iterator();
		   while ( iter.hasNext() ) {
			   claseDominio= (ClaseDominio)iter.next();
               if(nombreRelacion!=null)
            	   filtro += nombreRelacion + ".";
               
			   filtro += " id == "+claseDominio.getId()+" |";
		   }
		   
		   if(filtro.length()>2)
			   filtro = filtro.substring(0, filtro.length()-2);
				
			if (filtro.compareTo("")==0)
				filtro = "id == -1";

		   return filtro;
	}

	/**
	 * Para los alumnos con condición devuelve la condición como HTML;
	 * para el resto devuelve la nomenclatura o tipo de usuario recibido.
	 * 
	 * @param nomenclaturaOTipoUsuario
	 * @param condicionParticipante
	 * @return
	 */
	public static String mostrarTipoUsuarioSegunCondicionesParticipante(String nomenclaturaOTipoUsuario, String condicionParticipante){

		String mostrarTipoUsuario_AlumnosPosibleCondicion = "";

		// Los Alumnos con condición (Condicional y Oyente se resaltan)
		if (
				nomenclaturaOTipoUsuario.compareTo(TIPO_USUARIOS.ALUMNO)==0
				&& condicionParticipante != null 
				){
			
			mostrarTipoUsuario_AlumnosPosibleCondicion = condicionParticipante;		
			
			if(mostrarTipoUsuario_AlumnosPosibleCondicion.compareTo(CONDICIONES_ALUMNOS.CONDICIONAL)==0)
				return "<span class=\"condicionAlumno\">"+mostrarTipoUsuario_AlumnosPosibleCondicion+"</span>";
			else{
				if(mostrarTipoUsuario_AlumnosPosibleCondicion.compareTo(CONDICIONES_ALUMNOS.OYENTE)==0)
					return "<span class=\"condicionAlumno\">"+mostrarTipoUsuario_AlumnosPosibleCondicion+"</span>";
				else
					return "<span>"+mostrarTipoUsuario_AlumnosPosibleCondicion+"</span>";
			}
		}
		else{				
			return nomenclaturaOTipoUsuario;
		}
	}
	
	/**
	 * Ordena alfabeticamente un vector de strings.
	 * 
	 * @return
	 */
	public static Vector ordenarVectorAlfabeticamente(){

		
		// Takes no input: it sorts a fixed list of names by String natural order, so "Hugo"
		// precedes "Hugo Paz".
		Vector personas = new Vector();

		personas.add("Bruno");
		personas.add("Carla");
		personas.add("Hugo");
		personas.add("Dario");
		personas.add("Elena");
		personas.add("Hugo Paz");
		personas.add("Hugo Ruiz");
		personas.add("Fabio");
		personas.add("Ines");
		personas.add("Luis");
		personas.add("Mara");
		personas.add("Nora");
		personas.add("Omar");
		
		 Collections.sort(personas);
		
		Iterator it = personas.iterator(); 
		
		return personas;
	}
	
}
