/*
 * Controller that only stores the given persistencia and adds no operations of its own.
 */
package server.contactos;

import persistencia.Persistencia;

import server.Control;

public class ControlContactos extends Control {
	
	 public ControlContactos(Persistencia persistencia) {
		 this.persistencia=persistencia;
	 }
	 
}
