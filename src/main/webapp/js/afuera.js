/* Paginas de afuera (portada, registro, clave olvidada...). */

/* Los botones de la portada llaman a funciones de scripts.js (desactivarBoton): las paginas que no lo
   incluyen lo cargan aca. */
document.addEventListener('DOMContentLoaded', function() {
	if (typeof desactivarBoton == 'undefined') {
		var script = document.createElement('script');
		script.src = 'js/scripts.js';
		document.head.appendChild(script);
	}
});
