/* Reloj: muestra la hora del servidor (seedTime, en milisegundos) avanzando cada segundo. */
(function($) {
	$.fn.jclock = function(opciones) {
		var elemento = this;
		var hora = new Date(opciones.seedTime);
		function dos(n) { return (n < 10 ? '0' : '') + n; }
		function mostrar() {
			elemento.text(opciones.format.replace('%d', dos(hora.getDate())).replace('%m', dos(hora.getMonth() + 1))
				.replace('%Y', hora.getFullYear()).replace('%H', dos(hora.getHours())).replace('%M', dos(hora.getMinutes())));
			hora = new Date(hora.getTime() + 1000);
		}
		mostrar();
		setInterval(mostrar, 1000);
		return this;
	};
})(jQuery);
